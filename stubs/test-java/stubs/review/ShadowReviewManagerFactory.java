package stubs.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the Play Store's in-app review service, which is not on this machine: the review
 * manager that {@link ReviewManagerFactory#create} hands out is the Play review library's own
 * {@link FakeReviewManager}, so the app's review flow runs through requestReviewFlow to
 * launchReviewFlow. It counts the review flows launched, which tests and the start command read
 * with {@link #takeLaunched}.
 *
 * <p>Registered for every test and run in robolectric.properties
 * ({@code shadows=stubs.review.ShadowReviewManagerFactory}).
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
    private static int launched;

    /** Each test starts with no review flow launched. */
    @Resetter
    public static synchronized void reset() {
        launched = 0;
    }

    /** How many review flows were launched since the last call. */
    public static synchronized int takeLaunched() {
        int count = launched;
        launched = 0;
        return count;
    }

    private static synchronized void countLaunch() {
        launched++;
    }

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Task<Void> flow = super.launchReviewFlow(activity, reviewInfo);
                if (flow.isSuccessful()) countLaunch();
                return flow;
            }
        };
    }
}
