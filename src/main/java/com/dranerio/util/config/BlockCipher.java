package com.dranerio.util.config;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 2-key Triple DES (DESede/ECB, key1|key2|key1) on 8-byte blocks
 */

public final class BlockCipher
{
    public BlockCipher()
    {
    }

    // data is zero-padded to a multiple of 8 bytes (at least 8)
    public static byte[] encrypt( byte[] key1, byte[] key2, byte[] data )
    {
        byte[] key = new byte[24];
        System.arraycopy( key1, 0, key, 0, 8 );
        System.arraycopy( key2, 0, key, 8, 8 );
        System.arraycopy( key1, 0, key, 16, 8 );
        byte[] padded = new byte[Math.max( 8, ( data.length + 7 ) / 8 * 8 )];
        System.arraycopy( data, 0, padded, 0, data.length );
        try
        {
            Cipher cipher = Cipher.getInstance( "DESede/ECB/NoPadding" );
            cipher.init( Cipher.ENCRYPT_MODE, new SecretKeySpec( key, "DESede" ) );
            return cipher.doFinal( padded );
        }
        catch( GeneralSecurityException e )
        {
            throw new IllegalStateException( e );
        }
    }

    // one 8-byte block → 8 bytes
    public static byte[] encryptBlock( byte[] key1, byte[] key2, byte[] block )
    {
        return encrypt( key1, key2, block );
    }
}
