package com.velbevel.devplayer.models;

/** A user's sign-in: p1 username, p2 password, p3 server URL, type and two more; a masked field is "". */
public final class MultiUserDBModel {
    public String p1;
    public String p2;
    public String p3;
    public String type;
    public String p4;
    public String p5;

    public MultiUserDBModel(String p1, String p2, String p3, String type, String p4, String p5, int mask, Object marker) {
        this.p1 = (mask & 1) != 0 ? "" : p1;
        this.p2 = (mask & 2) != 0 ? "" : p2;
        this.p3 = (mask & 4) != 0 ? "" : p3;
        this.type = (mask & 8) != 0 ? "" : type;
        this.p4 = (mask & 16) != 0 ? "" : p4;
        this.p5 = (mask & 32) != 0 ? "" : p5;
    }

    public String getP1() {
        return this.p1;
    }

    public String getP2() {
        return this.p2;
    }

    public String getP3() {
        return this.p3;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public void setType(String type) {
        this.type = type;
    }
}
