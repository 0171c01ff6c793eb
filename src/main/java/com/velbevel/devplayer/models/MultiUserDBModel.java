package com.velbevel.devplayer.models;

/** Sign-in: p1 user, p2 password, p3 server, type. */
public final class MultiUserDBModel {
    public String p1 = "";
    public String p2 = "";
    public String p3 = "";
    public String type = "";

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
