package com.norbelor.word8chk;

/**
 * Holds eight description lines. MainActivity joins them in order with a newline after each, so a
 * line left unset prints as "null".
 */
public class W8BasicDesc {
    private String sline1;
    private String sline2;
    private String sline3;
    private String sline4;
    private String sline5;
    private String sline6;
    private String sline7;
    private String sline8;

    public String getline1() { return sline1; }
    public void setline1(String sline1) { this.sline1 = sline1; }

    public String getline2() { return sline2; }
    public void setline2(String sline2) { this.sline2 = sline2; }

    public String getline3() { return sline3; }
    public void setline3(String sline3) { this.sline3 = sline3; }

    public String getline4() { return sline4; }
    public void setline4(String sline4) { this.sline4 = sline4; }

    public String getline5() { return sline5; }
    public void setline5(String sline5) { this.sline5 = sline5; }

    public String getline6() { return sline6; }
    public void setline6(String sline6) { this.sline6 = sline6; }

    public String getline7() { return sline7; }
    public void setline7(String sline7) { this.sline7 = sline7; }

    public String getline8() { return sline8; }
    public void setline8(String sline8) { this.sline8 = sline8; }


}
