/*
 * Mutable holder for one set of sign-in data, filled from the sign-in screen and read by the
 * repository when it builds the request.
 */
package com.velbevel.devplayer.models;

/** Sign-in: user name, password, server URL and API type. */
public final class MultiUserDBModel {
    /**
     * The fields start empty, not null, so the getters return a string until a setter stores
     * something else.
     */
    public String username = "";
    public String password = "";
    public String url = "";
    public String type = "";

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
