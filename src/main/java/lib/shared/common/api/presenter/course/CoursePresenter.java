/*
 * Connects course API calls to a screen through the View callback interface. A screen implements
 * View and passes itself in. Callbacks such as CourseListCallback later read the presenter's view
 * field and call one of its loaded methods or onError. CourseService builds every call from a
 * fresh ApiService, so a base address changed at run time is used by the next call.
 */
package lib.shared.common.api.presenter.course;

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;

import app.api.ApiService;
import retrofit2.Call;

/**
 * Carries course answers from the API to a screen.
 */
public class CoursePresenter {

    /**
     * The course list request under way, if any.
     */
    public static Call<CourseListDO> courseCall;

    /**
     * Mutable and public. Callbacks look it up when a response arrives instead of keeping the view
     * they had when the request was made.
     */
    public View view;

    public CoursePresenter(View view) {
        this.view = view;
    }

    /**
     * There is one method for each response type, plus onError, which gets either an "Error
     * <code>" text or a failure's message.
     */
    public interface View {
        void onCourseListLoaded(CourseListDO cldo);

        void onCourseDetailsLoaded(CourseDetailsDO cddo);

        void onCourseLessonsLoaded(CourseLessionsDO cldo);

        void onBuyCourseLoaded(BuyCourseDO bcdo);

        void onPaymentStatusLoaded(PaymentStatusDO psdo);

        void onError(String errorMessage);
    }

    /**
     * The course calls, on the API address as it is set when each call is made.
     */
    public static class CourseService {

        /**
         * Only builds the call. Retrofit calls do nothing until the caller enqueues or executes
         * them, e.g. with a CourseListCallback.
         */
        public static Call<CourseListDO> courseList(String auth, String contentType, String userId, String categoryId,
                                                    String search, int pageNumber, String showBoughtCourses) {
            return ApiService.create().courseList(auth, contentType, userId, categoryId, search, pageNumber, showBoughtCourses);
        }
    }
}
