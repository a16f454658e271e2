package com.dr.iptv.msg.req;

/**
 * Merges one user's resources into another's.
 */
public class UserResMergeRequest {
}
