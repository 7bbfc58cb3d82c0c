package luci.sixsixsix.powerampache2.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The user's mono and volume-normalisation settings on 16-bit PCM. Mono writes each frame's channel
 * average to every channel; normalisation scales the samples so the loudest one heard since the
 * last flush (seek or new stream) reaches [TARGET_PEAK], by at most [MAX_GAIN].
 */
class AudioSettingsProcessor : BaseAudioProcessor() {
    @Volatile var isMono = false
    @Volatile var isNormalize = false
    private var peak = 0

    /**
     * Other encodings return NOT_SET, which leaves the processor inactive so audio passes through
     * untouched.
     */
    override fun onConfigure(inputAudioFormat: AudioFormat): AudioFormat =
        if (inputAudioFormat.encoding == C.ENCODING_PCM_16BIT) inputAudioFormat else AudioFormat.NOT_SET

    override fun queueInput(inputBuffer: ByteBuffer) {
        val input = inputBuffer.order(ByteOrder.nativeOrder())
        val output = replaceOutputBuffer(input.remaining())
        val frame = IntArray(inputAudioFormat.channelCount)
        // The loop stops at a partial frame, and those leftover bytes stay unread in inputBuffer.
        while (input.remaining() >= 2 * frame.size) {
            for (c in frame.indices) frame[c] = input.short.toInt()
            // This is an integer mean truncated toward zero: channels 3 and -6 give -1.
            if (isMono) frame.fill(frame.sum() / frame.size)
            frame.forEach { peak = max(peak, abs(it)) }
            // Peak only rises until flush, so gain only falls. A peak of 14500 gives gain 2, peaks
            // under 7250 cap at MAX_GAIN 4, and peaks above 29000 give gain below 1.
            val gain = if (isNormalize && peak > 0) min(MAX_GAIN, TARGET_PEAK / peak) else 1f
            frame.forEach { output.putShort((it * gain).toInt().coerceIn(-32768, 32767).toShort()) }
        }
        output.flip()
    }

    override fun onFlush() {
        peak = 0
    }

    companion object {
        const val TARGET_PEAK = 29000f
        const val MAX_GAIN = 4f
    }
}
