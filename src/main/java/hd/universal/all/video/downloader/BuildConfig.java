package hd.universal.all.video.downloader;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
