package haptics

import android.os.Vibrator
import lambda.dispatch.DispatchingLambda

/** How a click vibrates: pulses, pulses per second and strength in percent. */
class HapticData(val pulses: Int, val frequency: Int, val intensity: Int)

/** A click that runs its callback and vibrates when it has haptic data. */
class HapticClick(val onClick: (() -> Unit)?, val hapticData: HapticData?) {
    fun perform(vibrator: Vibrator) = DispatchingLambda(22, this, vibrator)()
}
