package spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.app.tgtg.R

/** Draws its text on a rounded patch of the highlight colour, [inset] px inside the line (past it when negative). */
class HighlightSpan(context: Context, private val inset: Int) : ReplacementSpan() {
    private val color = ContextCompat.getColor(context, R.color.highlight)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?) =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textColor = paint.color
        paint.color = color
        canvas.drawRoundRect(x, (top + inset).toFloat(), x + paint.measureText(text, start, end), (bottom - inset).toFloat(), 8f, 8f, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
