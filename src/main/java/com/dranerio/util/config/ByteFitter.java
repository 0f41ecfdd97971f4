/*
 * Fits a byte array to a fixed-width field: shorter input is copied and padded with spaces, and
 * longer input is cut to its first size bytes through a String round trip.
 */
package com.dranerio.util.config;

/**
 * byte 배열 크기 조정 유틸
 */

public final class ByteFitter
{
    // 데이터의 크기를 맞춘다. 모자란 부분은 공백으로 채운다.
    public static byte[] fitBytes( byte[] data, int size )
    {
        byte[] tempBytes = new byte[size];
        for( int i = 0; i < size; i++ )
        {
            tempBytes[i] = ' ';
        }
        // data must not be null, and an empty array yields size spaces.
        int len = data.length;
        String strLen = "";
        if( len != 0 )
        {
            if( len < size )
            {
                for( int i = 0; i < len; i++ )
                {
                    tempBytes[i] = data[i];
                }
            }
            else
            {
                // The decode and re-encode use the default charset, so the returned length is
                // whatever getBytes produces.
                strLen = new String( data, 0, size );
                if( strLen.equals( "" ) )
                {
                    strLen = new String( data, 0, size - 1 );
                    strLen += " ";
                    tempBytes = strLen.getBytes();
                }
                else
                {
                    tempBytes = strLen.getBytes();
                }
            }
            
        }
        return tempBytes;
    }
}
