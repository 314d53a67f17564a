/*
 * Holds an immutable set of seek parameters: a position, a resume state, a resume-requested flag
 * and optional custom JSON. Instances are made through SeekOptionsBuilder, whose setters each
 * overwrite one field and return the builder for chaining, and whose build copies the current
 * values into a new object. equals and hashCode use the same four fields, so two options built
 * with the same settings match.
 */
package cast.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import org.json.JSONObject;

/**
 * Media seek options.
 */
public class SeekOptions {
    /**
     * These are the three resume-state codes; neither the constructor nor the builder checks that
     * a passed value is one of them.
     */
    public static final int RESUME_STATE_UNCHANGED = 0;
    public static final int RESUME_STATE_PLAY = 1;
    public static final int RESUME_STATE_PAUSE = 2;

    private final long position;
    @ResumeState
    private final int resumeState;
    private final boolean resumeRequested;
    @Nullable
    private final JSONObject customData;

    /**
     * The token parameter is not stored; the builder passes null for it.
     */
    public SeekOptions(
            long position,
            @ResumeState int resumeState,
            boolean resumeRequested,
            @Nullable JSONObject customData,
            SeekOptionsToken token) {
        this.position = position;
        this.resumeState = resumeState;
        this.resumeRequested = resumeRequested;
        this.customData = customData;
    }

    /** Indicates the sender's desire to resume or pause. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResumeState {
    }

    /** An arbitrary JSON data set from the sender. */
    @Nullable
    public JSONObject getCustomData() {
        return customData;
    }

    /** The position where the stream shall be played. */
    public long getPosition() {
        return position;
    }

    /** Indicates the sender's desire to resume or pause. */
    @ResumeState
    public int getResumeState() {
        return resumeState;
    }

    public boolean isResumeRequested() {
        return resumeRequested;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // A null argument returns false here, while subclasses of SeekOptions pass this check.
        if (!(other instanceof SeekOptions)) {
            return false;
        }
        SeekOptions otherOpts = (SeekOptions) other;
        // Objects.equal treats two null customData values as equal.
        return position == otherOpts.position
                && resumeState == otherOpts.resumeState
                && resumeRequested == otherOpts.resumeRequested
                && Objects.equal(customData, otherOpts.customData);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hashCode(position, resumeState, resumeRequested, customData);
    }

    /**
     * Builds {@link SeekOptions}.
     */
    public static class SeekOptionsBuilder {
        @Nullable
        private JSONObject customData;
        private boolean resumeRequested;
        private long position;
        /**
         * Only resumeState has an explicit default; position starts at 0 and resumeRequested at
         * false.
         */
        private int resumeState = RESUME_STATE_UNCHANGED;

        @NonNull
        public SeekOptions build() {
            // Each call builds a new object, so later setter calls do not change options already
            // built.
            return new SeekOptions(position, resumeState, resumeRequested, customData, null);
        }

        /** Sets the optional player accepted special instructions. */
        @NonNull
        public SeekOptionsBuilder setCustomData(@Nullable JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /**
         * resumeRequested is set independently of resumeState; the builder does not relate the
         * two.
         */
        @NonNull
        public SeekOptionsBuilder setResumeRequested(boolean resumeRequested) {
            this.resumeRequested = resumeRequested;
            return this;
        }

        /** Sets start position of the stream to play. */
        @NonNull
        public SeekOptionsBuilder setPosition(long position) {
            this.position = position;
            return this;
        }

        /** Set sender's desire to resume or pause. */
        @NonNull
        public SeekOptionsBuilder setResumeState(@ResumeState int resumeState) {
            this.resumeState = resumeState;
            return this;
        }
    }
}
