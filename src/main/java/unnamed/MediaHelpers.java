/*
 * Small stateless helpers used by media and messaging code: field reads and constant lookups on
 * platform media, notification and file-option types, plain casts, and methods that build an
 * exception with a concatenated message and throw it. The class also implements three
 * single-method interfaces. Each one forwards to a single static call, so one instance can be
 * passed wherever an extractor factory, a transport Transformer or an ID3 frame predicate is
 * expected.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.Person;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.google.android.datatransport.Transformer;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.NoSuchElementException;

public final class MediaHelpers implements ProgressiveMediaExtractor.Factory, Transformer, Id3Decoder.FramePredicate {
    /**
     * Reads the position field of a MediaParser seek point.
     */
    public static long seekPointPosition(MediaParser.SeekPoint sp){
        return sp.position;
    }
    /**
     * The int is appended as a char, so c = 65 puts 'A' at the end of the message; the method is
     * void but always throws.
     */
    public static void throwIllegalArgument(Object s, int c, String pre) {
        throw new IllegalArgumentException(pre+s+(char)c);
    }
    /**
     * The message is built as s, sp, dc, mt, sp1, which is not the parameter order.
     */
    public static void throwIllegalStateDetailed(Object sp, String s, Object dc, Object mt, Object sp1) {
        throw new IllegalStateException(s+sp+dc+mt+sp1);
    }
    public static void throwStateError(String pre, Object sp) {
        throw new IllegalStateException(pre+sp);
    }
    public static void throwNullSubfield(int i, Object v) {
        // For example, i = 3 and v = "x" give "Source subfield 3 is present but null: x".
        throw new IllegalStateException("Source subfield "+i+" is present but null: "+v);
    }
    /**
     * IOException is checked. It is thrown, caught, and passed through rethrowUnchecked, so the
     * caller receives the IOException itself although this method declares no throws clause.
     */
    public static void throwIoError(String pre, Object sp, Object e) {
        try {
            throw new IOException(pre+sp+e);
        } catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }
    public static void throwRuntime(String pre, Throwable cause) {
        // cause is kept as the chained cause, so its stack trace stays attached.
        throw new RuntimeException(pre, cause);
    }
    public static void throwNoSuchElement(String pre, Object s, Object sp) {
        throw new NoSuchElementException(pre+s+sp);
    }

    /**
     * Plain casts: a value of the wrong type throws ClassCastException here and not at a later
     * use.
     */
    public static NotificationChannel asNotificationChannel(Object o) {
        return (NotificationChannel) o;
    }
    public static NotificationChannelGroup asNotificationChannelGroup(Object o) {
        return (NotificationChannelGroup) o;
    }
    public static Person asPerson(Object o) {
        return (Person) o;
    }
    public static MediaParser.SeekPoint seekPointStart() {
        return MediaParser.SeekPoint.START;
    }
    public static MediaParser.SeekPoint asSeekPoint(Object o) {
        return (MediaParser.SeekPoint) o;
    }
    public static LogSessionId logSessionIdNone() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
    /**
     * Reads the MediaFormat that MediaParser reported for a track.
     */
    public static MediaFormat getTrackMediaFormat(MediaParser.TrackData sp) {
        return sp.mediaFormat;
    }
    /**
     * Accessors for java.nio.file option constants, returned as values to callers that assemble
     * option lists.
     */
    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }
    public static StandardOpenOption readOption() {
        return StandardOpenOption.READ;
    }
    public static StandardOpenOption writeOption() {
        return StandardOpenOption.WRITE;
    }
    public static StandardOpenOption createOption() {
        return StandardOpenOption.CREATE;
    }
    public static StandardOpenOption createNewOption() {
        return StandardOpenOption.CREATE_NEW;
    }

    @Override
    public Object apply(Object input) {
        return ((MessagingClientEventExtension) input).toByteArray();
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public boolean evaluate(int flags, int majorVersion, int minorVersion, int revisionMajor, int revisionMinor) {
        return Mp3Extractor.c(flags, majorVersion, minorVersion, revisionMajor, revisionMinor);
    }

    // Lets a checked exception escape without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and ex is thrown
        // as it is, whatever its real type.
        throw (T) ex;
    }
}
