package com.hc.friendtrack.event;

/** Posted on EventBus's default bus when a friend is deleted. */
public class DeleteFriendEvent {
}
