package compat

import android.os.VibrationEffect

/** Vibration effects the app plays. */
object VibrationCompat {
    /** Plays each step once (no repeat): timings in ms, amplitudes 0 (off) to 255. */
    fun createWaveform(timings: LongArray, amplitudes: IntArray): VibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, -1)
}
