/*
 * Immutable page number, page size and user name that getAllPath puts unchanged into the path
 * request's query.
 */
package com.hc.friendtrack.net.req;

public class FriendPathReq {
    public final int page;
    public final int size;
    public final String userName;

    public FriendPathReq(int page, int size, String userName) {
        this.page = page;
        this.size = size;
        this.userName = userName;
    }
}
