/*
 * Holds static final int identifiers for six raw resources, in the same form as the mipmap
 * constants; the value steps from 2131820544 to 2131820546.
 */
package com.welranex.cognition.business_main;

public final class R$raw
{
    private R$raw()
    {
    }
    
    public final static int evaluate = 2131820544;
    
    public final static int notification = 2131820546;
    
    public final static int open = 2131820547;
    
    public final static int picture_music = 2131820548;
    
    public final static int shine = 2131820549;
    
    public final static int start = 2131820550;
}
