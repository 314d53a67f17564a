package cast.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Media loading options.
 */
public class MediaLoadOptions {
    /**
     * Both bounds are inclusive: setPlaybackRate accepts exactly 0.5 and exactly 2.0.
     */
    public static final double MIN_PLAYBACK_RATE = 0.5;
    public static final double MAX_PLAYBACK_RATE = 2.0;

    private boolean autoplay;
    private long playPosition;
    private double playbackRate;

    @Nullable
    private final long[] activeTrackIds;
    @Nullable
    private final JSONObject customData;
    @Nullable
    private final String credentials;
    @Nullable
    private final String credentialsType;

    /**
     * Values are stored as given with no range check, so only the builder validates the playback
     * rate. The last parameter is ignored, and the builder passes null for it.
     */
    public MediaLoadOptions(boolean autoplay,
            long playPosition,
            double playbackRate,
            @Nullable long[] activeTrackIds,
            @Nullable JSONObject customData,
            @Nullable String credentials,
            @Nullable String credentialsType,
            EmptyToken token) {
        this.autoplay = autoplay;
        this.playPosition = playPosition;
        this.playbackRate = playbackRate;
        // The array and JSON object are kept by reference, not copied, so the caller's later
        // changes to them show through the getters.
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    /** Returns the track IDs explicitly set on load. */
    @Nullable
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    /** Returns whether the media automatically starts playing. */
    public boolean isAutoplay() {
        return autoplay;
    }

    /** Returns the credentials to be sent to player for loading. */
    @Nullable
    public String getCredentials() {
        return credentials;
    }

    /** Returns the credentials type to be sent to player for loading. */
    @Nullable
    public String getCredentialsType() {
        return credentialsType;
    }

    /** Returns an arbitrary JSON data set from the sender. */
    @Nullable
    public JSONObject getCustomData() {
        return customData;
    }

    /** Returns start position of the stream to play. */
    public long getPlayPosition() {
        return playPosition;
    }

    /** Returns the playback rate. */
    public double getPlaybackRate() {
        return playbackRate;
    }

    /** A builder for MediaLoadOptions. */
    public static class LoadOptionsBuilder {
        /**
         * Builder defaults are autoplay on, position -1 and rate 1.0. These match the values
         * RemoteMediaClient.load passes when the caller gives none.
         */
        private boolean autoplay = true;
        private long playPosition = -1;
        private double playbackRate = 1.0;

        @Nullable
        private JSONObject customData;
        @Nullable
        private String credentials;
        @Nullable
        private String credentialsType;
        /**
         * Stays null unless setActiveTrackIds is called; build passes null through unchanged.
         */
        private long[] activeTrackIds;

        /**
         * Builds and returns an {@link MediaLoadOptions} instance.
         */
        @NonNull
        public MediaLoadOptions build() {
            return new MediaLoadOptions(
                    autoplay,
                    playPosition,
                    playbackRate,
                    activeTrackIds,
                    customData,
                    credentials,
                    credentialsType,
                    null);
        }

        /** Sets the track IDs explicitly on load. */
        @NonNull
        public LoadOptionsBuilder setActiveTrackIds(@NonNull long[] activeTrackIds) {
            this.activeTrackIds = activeTrackIds;
            return this;
        }

        /** Sets whether the media automatically starts playing. */
        @NonNull
        public LoadOptionsBuilder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /** Sets the credentials to be sent to player for loading. */
        @NonNull
        public LoadOptionsBuilder setCredentials(@Nullable String credentials) {
            this.credentials = credentials;
            return this;
        }

        /** Sets the credentials type to be sent to player for loading. */
        @NonNull
        public LoadOptionsBuilder setCredentialsType(@Nullable String credentialsType) {
            this.credentialsType = credentialsType;
            return this;
        }

        /** Sets an arbitrary JSON data set from the sender. */
        @NonNull
        public LoadOptionsBuilder setCustomData(@Nullable JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /** Sets start position of the stream to play. */
        @NonNull
        public LoadOptionsBuilder setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        /**
         * Sets the playback rate; it must lie between MIN_PLAYBACK_RATE and MAX_PLAYBACK_RATE.
         */
        @NonNull
        public LoadOptionsBuilder setPlaybackRate(double playbackRate) {
            // Double.compare ranks NaN above every value, so NaN is rejected along with anything
            // outside the range. For example, 2.0 passes, 2.01 throws, and 0.49 throws.
            if (Double.compare(playbackRate, MAX_PLAYBACK_RATE) > 0
                    || Double.compare(playbackRate, MIN_PLAYBACK_RATE) < 0) {
                throw new IllegalArgumentException("playbackRate must "
                        + "be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            // A rejected rate leaves the earlier value in place, 1.0 by default.
            this.playbackRate = playbackRate;
            return this;
        }
    }
}
