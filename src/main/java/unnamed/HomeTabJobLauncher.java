/*
 * Contract for starting work for one home page tab in a caller-supplied coroutine scope, returning
 * the launched Job.
 */
package unnamed;

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface HomeTabJobLauncher {

    @NotNull
    Job launch(@NotNull HomePageTab homePageTab, @NotNull CoroutineScope coroutineScope);
}
