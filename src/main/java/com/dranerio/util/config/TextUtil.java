/*
 * Text helpers: a 14-digit local timestamp, padding or cutting a string to a byte length, and a
 * hex dump for logging.
 */
package com.dranerio.util.config;

import java.util.Calendar;

/**************************************************************************
 * 텍스트 코드 관련 유틸
 **************************************************************************/


public final class TextUtil
{
    //현재 시간 구하기
    public static String currentTimestamp()
    {
        StringBuffer stringbuffer = new StringBuffer( 14 );
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get( Calendar.MONTH ) + 1;
        int date = calendar.get( Calendar.DATE );
        int hour = calendar.get( Calendar.HOUR_OF_DAY );
        int minute = calendar.get( Calendar.MINUTE );
        int second = calendar.get( Calendar.SECOND );
        stringbuffer.append( Integer.toString( calendar.get( Calendar.YEAR ) ) )
                    .append( Integer.toString( month ) ).append( Integer.toString( date ) )
                    .append( Integer.toString( hour ) ).append( Integer.toString( minute ) )
                    .append( Integer.toString( second ) );
        // Inserts run left to right, each at the position the field has once earlier fields are
        // two digits wide. Month 3 and day 5 append "35" after the year; inserting at 4 gives
        // "035" and at 6 gives "0305", ending as yyyyMMddHHmmss.
        if( month < 10 )
            stringbuffer.insert( 4, "0" );
        if( date < 10 )
            stringbuffer.insert( 6, "0" );
        if( hour < 10 )
            stringbuffer.insert( 8, "0" );
        if( minute < 10 )
            stringbuffer.insert( 10, "0" );
        if( second < 10 )
            stringbuffer.insert( 12, "0" );
        return stringbuffer.toString();
    }
    
    // 문자열 조정
    public static String padString( String text, int size )
    {
        // Null and empty text both become one space before padding.
        if( text == null )
            text = "";
        if( text.length() == 0 )
            text = " ";
        byte[] bytes = text.getBytes();
        // Padding counts encoded bytes, not characters, so "AB" at size 5 gets three spaces.
        int i = bytes.length;
        if( i <= size ) {
            StringBuffer buffer = new StringBuffer( text );
            while( i < size )
            {
                buffer.append( ' ' );
                i += 1;
            }
            return buffer.toString();
        }
        // Longer text keeps its first size bytes, decoded with the default charset.
        text = new String( bytes, 0, size );
        if( text.equals( "" ) )
        {
            text = new String(bytes, 0, size - 1);
            text += " ";
        }
        return text;
    }
    
    // byte 배열을 16진수 문자열로 변환한다.
    public static String hexDump( byte[] data, int length )
    {
        String dump = "";
        dump += "Size : " + length + " bytes\r\n";
        int i = 0;
        while( i < length )
        {
            // Negative bytes widen to ffffffXX, so only the last two digits are kept; 10 gives
            // "a", which is padded to "0a".
            String hex = Integer.toHexString( data[i] );
            int j = hex.length();
            if( j >= 2 )
            {
                int k = hex.length() - 2;
                hex = hex.substring( k );
            }
            else
            {
                hex = "0" + hex;
            }
            j = i + 1;
            // A line break follows every 20th byte; other bytes are followed by a space.
            int m = j % 20;
            if( m == 0 )
            {
                dump += hex + "\r\n";
            }
            else
            {
                dump += hex + " ";
            }
            i += 1;
        }
        return dump;
    }
}
