/*
 * Tweet id plus author name and id; ids kept as string and long.
 */
package co.draverix.messenger.data.entity;

public class TweetResult {
    public String userName;
    public String userIdStr;
    public String tweetIdStr;
    public long tweetId;
    public long userId;
}
