package com.dranerio.util.parser;

/**
 * 프린터 정보 (0xD0 응답)
 */

public class MCT_PrintInformation
{
    public byte MCT_PRODUCTCODE;
    public String MCT_FWVer;
    public String MCT_SerialNo;
    public String MCT_GROUPID;
    // arraycopy targets, so they are allocated here
    public byte[] MCT_SAMID = new byte[8];
    public byte[] MCT_SAMPCHIPNO = new byte[8];
    public boolean MCT_PRINT_YN;
    public boolean MCT_CARD_YN;
    public boolean MCT_MSR_TR2_YN;
    public boolean MCT_SIGN_YN;

    public MCT_PrintInformation()
    {
    }
}
