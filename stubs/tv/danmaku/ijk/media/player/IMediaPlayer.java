// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (library not served): the SDK only
// receives it as the source argument of the player callbacks and calls nothing on it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
