/*
 * Implements one Guava Function that performs one of thirty conversions on its input, chosen by a
 * byte code fixed at construction. The conversions write media objects to Bundles, rebuild them
 * from Bundles, read range bounds, copy collections, or forward to static helpers. Each case casts
 * the input to the type it expects, so a code paired with the wrong input type throws
 * ClassCastException. Instances hold no state beyond the code.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompatInternal;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;

public final class MultiConverterFunction implements Function {
  // Selects which conversion apply() performs.
  public final byte kind;

  /**
   * Codes 0 to 28 each have their own case; any other value, including 29 and negatives, uses the
   * default TrackGroupArray conversion.
   */
  public MultiConverterFunction(final byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(final Object input) {
    switch (kind) {
      case 0:
        return BundledExtractorsAdapter.a((Extractor) input);

      case 1:
        return ClosingFuture.Combiner.a((ClosingFuture) input);

      // Cases 2, 4 and 5 cover Cue conversions: two ways of writing a Cue to a Bundle and one way
      // of reading a Cue from a Bundle.
      case 2:
        return ((Cue) input).toSerializableBundle();

      case 3:
        return CueGroup.a((Cue) input);

      case 4:
        return Cue.fromBundle((Bundle) input);

      case 5:
        return ((Cue) input).toBinderBasedBundle();

      case 6:
        return DefaultGainProvider.Builder.b((Pair) input);

      // Cases 7 to 10 mirror each other: 7 and 8 write a TrackGroupArray and a SelectionOverride
      // to Bundles, and 9 and 10 read the same two types from Bundles.
      case 7:
        return ((TrackGroupArray) input).toBundle();

      case 8:
        return ((DefaultTrackSelector.SelectionOverride) input).toBundle();

      case 9:
        return TrackGroupArray.fromBundle((Bundle) input);

      case 10:
        return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) input);

      // Unlike the other cases, this one builds a new object on every call, so each apply() with
      // kind 11 returns a distinct collector for the given Clock.
      case 11:
        return new DefaultAnalyticsCollector((Clock) input);

      // Only iterator() is called, so any Iterable is accepted, not just a Collection.
      case 12:
        return ((Iterable) input).iterator();

      case 13:
        return ((Label) input).toBundle();

      case 14:
        return Label.fromBundle((Bundle) input);

      case 15:
        return Format.a((Label) input);

      // Cases 16 and 17 read the bounds of a Guava Range, which throws IllegalStateException on a
      // side that has no bound.
      case 16:
        return ((Range) input).upperBound();

      case 17:
        return ((Range) input).lowerBound();

      case 18:
        return MediaExtractorCompatInternal.a((Extractor) input);

      case 19:
        return ((StreamKey) input).toBundle();

      case 20:
        return ((MediaItem.SubtitleConfiguration) input).toBundle();

      case 21:
        return StreamKey.fromBundle((Bundle) input);

      case 22:
        return MediaItem.SubtitleConfiguration.fromBundle((Bundle) input);

      case 23:
        return MediaType.a((String) input);

      // Duplicates are kept as counts; for example a list of a, a, b gives a with count 2 and b
      // with count 1. A null element throws NullPointerException.
      case 24:
        return ImmutableMultiset.copyOf((Collection) input);

      case 25:
        return Mp4Extractor.a((Track) input);

      // Cases 26 to 28 each read a Bundle back into a Timeline window, a Timeline period or a
      // Format.
      case 26:
        return Timeline.Window.fromBundle((Bundle) input);

      case 27:
        return Timeline.Period.fromBundle((Bundle) input);

      case 28:
        return Format.fromBundle((Bundle) input);

      // Reached for every code other than 0 to 28, and the input must be a TrackGroup.
      default:
        return TrackGroupArray.a((TrackGroup) input);
    }
  }
}
