/*
 * A touch view that records a signature as line segments and draws them, or a centered prompt text
 * while nothing is recorded. Finger moves (onTouch) and coordinates passed in from the printer
 * (drawSignFromPrt) both append four floats per segment to the shared points array and bump
 * pointCount. onDraw then renders exactly pointIndex floats. MCT_set_SignPad sets the pen, colors
 * and prompt text. get_PrtSignData packs the rendered view through BitmapPacker, init_sign forgets
 * the strokes, and a registered Handler is told when a touch starts and ends.
 */
package com.dranerio.mct;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dranerio.util.bitmap.BitmapPacker;
import com.dranerio.util.config.GlobalConfig;

/**
 * SignPad
 */

public class MCT_SignPad
    extends View
    implements View.OnTouchListener
{
    // SignPen Point 배열과 MAX 값 (선분 하나에 좌표 4개를 저장한다)
    private float[] points = new float[10000 * 4];
    /**
     * Caps the segment count; points holds four floats per segment, so both input paths stop
     * appending once pointCount reaches this value.
     */
    private final int maxPoints = 10000;
    
    // 전자서명 이미지 가로, 세로 pixel 값
    private final int signWidth = 128;
    private final int signHeight = 64;
    
    /**
     * Next free slot in points, always four times pointCount; it is also the float count handed to
     * drawLines.
     */
    private int pointIndex = 0;
    private int strokeWidth = 0;
    
    /**
     * Zero means no signature, which makes onDraw show the prompt text and get_PrtSignData return
     * null.
     */
    private int pointCount = 0;
    
    // 필요한 변수들
    private float prevX = 0;
    private float curX = 0;
    private float prevY = 0;
    private float curY = 0;
    private float touchX = 0;
    private float touchY = 0;
    
    // 이미지를 저장할 비트맵
    private Bitmap signBitmap;
    
    // 붓
    private Paint paint;
    
    // SignPad 전경색
    private int strokeColor;
    // SignPad 글자색
    private int textColor;
    // SignPad 배경색
    private int backgroundColor;
    
    // SignPad 관련 변수들
    private String text;
    
    private int textSize;
    
    /**
     * right and bottom are only ever set to 0, in the constructor, so the prompt is centered at
     * (left/2, top/2).
     */
    private int left;
    private int right;
    private int top;
    private int bottom;
    
    // byte[] 변수
    private byte[] signData;
    
    // 핸들러
    private Handler handler;
    
    // 생성자
    public MCT_SignPad( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        // SignPad Listener
        setOnTouchListener( this );
        
        signBitmap = null;
        
        paint = new Paint();
        strokeColor = Color.WHITE;
        textColor = Color.WHITE;
        backgroundColor = Color.BLACK;
        right = 0;
        bottom = 0;
        // SignPad 초기화
        init_sign();
    }
    
    // API 에서만 사용 가능한 설정 메소드
    public void MCT_set_SignPad( int left, int top, int strokeWidth, int backgroundColor, int strokeColor, int textColor,
                                String text, int textSize )
    {
        // Pen의 기존 설정 루틴
        this.strokeWidth = strokeWidth;
        // onDraw sets the stroke paint again, because its prompt branch overwrites color and style
        // on the same Paint.
        paint.setStrokeWidth( this.strokeWidth );
        this.strokeColor = strokeColor;
        paint.setColor( strokeColor );
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        
        this.text = text;
        this.textSize = textSize;
        this.left = left;
        this.top = top;
        
    }
    
    // 프린터에서 전달된 좌표로 서명을 그린다
    public void drawSignFromPrt( int pointFlag, int x, int y )
    {
        // Once 10000 segments exist further points are dropped, so the four writes below stay
        // inside the array.
        if( pointCount > ( maxPoints - 1 ) )
            return;
            
        // Flag 0 starts a stroke: previous and current point both take the coordinate and no
        // segment is stored, so the next non-zero call draws from here.
        if( pointFlag == 0 )
        { // 시작 좌표인 경우
            prevX = x;
            curX = x;
            prevY = y;
            curY = y;
        }
        else
        { // 이어지는 좌표인 경우
            // Any other flag continues the stroke: the last point becomes the segment start and
            // one segment is stored.
            prevX = curX;
            prevY = curY;
            curX = x;
            curY = y;
            
            points[pointIndex++] = prevX;
            points[pointIndex++] = prevY;
            points[pointIndex++] = curX;
            points[pointIndex++] = curY;
            pointCount++;
            if( ( GlobalConfig.logLevel.equals( "DEBUG" ) ) )
                Log.e( "MCT", "Point Count : " + pointCount );
        }
        
        try
        {
            invalidate();
        }
        catch( Exception e )
        {
            if( ( GlobalConfig.logLevel.equals( "DEBUG" ) ) )
                Log.e( "MCT", e.toString() );
        }
    }
    
    // SignPad 비트맵을 byte 형태로 전달한다
    public byte[] get_PrtSignData()
    {
        invalidate();
        // 그리기를 한 것이 없으면 널(Null)을 전달한다
        if( pointCount == 0 )
        {
            // Null signals an empty pad, so callers must check for it instead of expecting a blank
            // image.
            return null;
        }
        else
        { // 그림이 있으면 byte[] 형태로 변환하여 전달한다
            setDrawingCacheEnabled( true );
            // Copies what the view last rendered, background included, so the packed image matches
            // the screen.
            signBitmap = Bitmap.createBitmap( getDrawingCache() );
            BitmapPacker __packer = new BitmapPacker();
            signData = __packer.packBitmap( signBitmap, backgroundColor, signWidth, signHeight );
            // The copy is recycled once packed, so signBitmap must not be used again until
            // reassigned.
            signBitmap.recycle();
            return signData;
        }
    }
    
    // SignPad 비트맵을 비트맵 형태로 전달한다
    public Bitmap get_bitmapSignData()
    {
        setDrawingCacheEnabled( true );
        // Unlike get_PrtSignData this returns a copy even when nothing is drawn and does not
        // recycle it, leaving the bitmap to the caller.
        signBitmap = Bitmap.createBitmap( getDrawingCache() );
        return signBitmap;
    }
    
    // 테이블을 초기화 한다.
    public void init_sign()
    {
        // 카운트 초기화
        pointIndex = 0;
        // Only the counters reset; old floats stay in points, but onDraw reads just the first
        // pointIndex of them and later strokes overwrite them.
        pointCount = 0;
        invalidate();
    }
    
    // 그리기 상태 체크
    public boolean isSignPrint()
    {
        if( pointCount == 0 )
            return false;
        else
            return true;
    }
    
    // SignPad 를 그린다. 서명이 없으면 안내 문구를 출력한다.
    @Override
    protected void onDraw( Canvas canvas )
    {
        // 전달된 Pad 배경색으로 초기화
        canvas.drawColor( backgroundColor );
        
        if( pointCount > 0 )
        {
            paint.setColor( strokeColor );
            paint.setStrokeWidth( strokeWidth );
            paint.setStyle( Paint.Style.STROKE );
            // drawLines takes a float count, so three stored moves give 12 floats and three lines.
            canvas.drawLines( points, 0, pointIndex, paint );
        }
        else
        {
            paint.setColor( textColor );
            paint.setTextSize( textSize );
            paint.setAntiAlias( true );
            paint.setTypeface( Typeface.DEFAULT );// 기본 폰트로 출력
            paint.setStyle( Paint.Style.FILL );
            paint.setTextAlign( Paint.Align.CENTER );
            
            // The sum is halved in integer arithmetic before widening, so left 301 gives x 150.0.
            float x = ( left + right ) / 2;
            float y = ( top + bottom ) / 2;
            if( ( GlobalConfig.logLevel.equals( "DEBUG" ) ) )
            {
                Log.e( "MCT", "============" + x );
                Log.e( "MCT", "============" + y );
            }
            
            canvas.drawText( text, x, y, paint );
        }
        super.onDraw( canvas );
    }
    
    // 리스너는 터치할때마다 호출된다.
    @Override
    public boolean onTouch( View view, MotionEvent motionEvent )
    {
        boolean result = false;
        int action = motionEvent.getAction();
        if( ( GlobalConfig.logLevel.equals( "DEBUG" ) ) )
            Log.e( "MCT", "Touch getAction : " + action );
            
        // 테이블 넘침 방지
        if( pointCount > ( maxPoints - 1 ) )
        {
            // At the cap the event is reported unhandled and nothing is recorded or sent.
            return result;
        }
        
        // 터치한 좌표를 받는다
        touchX = motionEvent.getX();
        touchY = motionEvent.getY();
        // A new Message is obtained per event, since one Message can only be queued once.
        Message messageSignPad = Message.obtain();
        if( handler != null )
        {
            // Touch start and end send the same what and arg1, so the message alone does not tell
            // them apart.
            messageSignPad.what = 0x0f;
            messageSignPad.arg1 = 0x00;
        }
        
        switch( action )
        {
        // 시작 좌표를 저장한다
            case MotionEvent.ACTION_DOWN :
                // A stroke begins at the touch point; no segment is stored until the first move.
                prevX = touchX;
                curX = touchX;
                prevY = touchY;
                curY = touchY;
                if( handler != null )
                {
                    handler.sendMessage( messageSignPad );
                }
                break;
            
            // 테이블 한 칸 증가, 기존 테이블에 그린다.
            case MotionEvent.ACTION_MOVE :
                // Each move adds one segment from the last point to this one, e.g. moving from
                // (10,10) to (14,12) stores 10, 10, 14, 12.
                prevX = curX;
                prevY = curY;
                curX = touchX;
                curY = touchY;
                
                points[pointIndex++] = prevX;
                points[pointIndex++] = prevY;
                points[pointIndex++] = curX;
                points[pointIndex++] = curY;
                pointCount++;
            break;
            
            // 터치가 끝나면 핸들러에 알린다
            case MotionEvent.ACTION_UP :
                // Lifting the finger stores no segment; it only notifies the handler.
                if( handler != null )
                {
                    handler.sendMessage( messageSignPad );
                }
                break;
        }
        try
        {
            view.invalidate();
        }
        catch( Exception e )
        {
            if( ( GlobalConfig.logLevel.equals( "DEBUG" ) ) )
                Log.e( "MCT", e.toString() );
        }
        // Every event below the cap returns true, including actions the switch ignores, so the
        // view keeps receiving the gesture.
        result = true;
        
        return result;
    }
    
    // 터치 시 메세지를 수신할 핸들러를 등록합니다.
    public void set_handler( Handler handle )
    {
        // A null handler is allowed; messages are then skipped.
        handler = handle;
    }
    
}
