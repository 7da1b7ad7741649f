package ratingtopbar

import S.m_2
import S.r_2
import e0.l_2

object RatingTopBarKt {
    /**
     * The store's name, how far the questions went ([progress]) and the current question number,
     * with back, close and done actions. While [sending] the actions are off.
     */
    fun RatingTopBar(
        modifier: l_2,
        title: String,
        progress: Int,
        page: Int,
        onDone: Function0<*>,
        onBack: () -> Unit,
        onClose: () -> Unit,
        sending: Boolean,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val c = composer as r_2
        c.show("topBar.title", title)
        c.show("topBar.progress", progress)
        c.show("topBar.page", page)
        c.show("topBar.sending", sending)
        c.show("topBar.onDone", onDone.takeUnless { sending })
        c.show("topBar.onBack", onBack.takeUnless { sending })
        c.show("topBar.onClose", onClose)
    }
}
