/*
 * Receives subtitle cue groups as a TextOutput and passes each one, unchanged, to
 * DefaultRendererCapabilitiesList.Factory.b, keeping no state of its own.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

public final class CueGroupForwarder implements TextOutput {
    @Override
    public final void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }
}
