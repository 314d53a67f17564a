package cast.media;

/** Has no members; the SeekOptions constructor's slot for it is ignored and receives null. */
public final class SeekOptionsToken {
}
