package app.badges

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.AppComponent
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseInjectedActivityTest {
    private val component = (RuntimeEnvironment.getApplication() as MainApplication).i() as AppComponent

    @Test
    fun fieldsComeFromTheAppComponentOnce() {
        val controller = Robolectric.buildActivity(ItemViewActivity::class.java).create()
        val activity = controller.get()
        assertSame(component.coreServiceProvider.get(), activity.coreService)
        assertSame(component.credentialStoreProvider.get(), activity.credentialStore)
        assertSame(component.itemStoreProvider.get(), activity.itemStore)
        // Navigator and helper are new on each injection: the same ones show it ran once.
        val navigator = activity.navigator
        val helper = activity.activityHelper
        activity.injectMembers()
        assertSame(navigator, activity.navigator)
        assertSame(helper, activity.activityHelper)

        // A recreated activity gets a new activity component over the same retained one.
        val before = activity.generatedComponent() as ActivityComponent
        val after = controller.recreate().get().generatedComponent() as ActivityComponent
        assertNotSame(before, after)
        assertSame(before.retainedComponent, after.retainedComponent)
    }

    @Test
    fun badgesRefreshWhenTheStoreMoved() {
        val activity = Robolectric.buildActivity(BadgesActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as BadgesFragment
        val viewModel = fragment.viewModel
        assertSame(viewModel, ViewModelProvider(activity)[badges.BadgesViewModel::class.java])
        val scope = l1.b_2.c0(viewModel)
        G7.o_2.s(scope, null, null, BadgeRefreshJob(0, fragment, S.W0_2(3), null), 3)
        assertEquals(3, viewModel.storeId.value)
        // Nothing moved: no work starts.
        G7.o_2.s(scope, null, null, BadgeRefreshJob(5, fragment, S.W0_2(5), null), 3)
        assertEquals(3, viewModel.storeId.value)
    }
}
