/*
 * Passes a course list answer to the presenter's view, and turns HTTP errors and transport
 * failures into onError messages.
 */
package lib.shared.common.api.presenter.course;

import com.zaldeto.arccustomerapp.model.course.CourseListDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseListCallback implements Callback<CourseListDO> {

    public final CoursePresenter presenter;

    public CourseListCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<CourseListDO> call, Response<CourseListDO> response) {
        // A successful status with no body also goes to the else branch, e.g. an empty 204 answer
        // is reported as "Error 204".
        if (response.isSuccessful() && response.body() != null) {
            // The view is read from the presenter when the answer arrives, so a view set after the
            // call was made is the one that receives it.
            presenter.view.onCourseListLoaded(response.body());
        } else {
            presenter.view.onError("Error " + response.code());
        }
    }

    @Override
    public void onFailure(Call<CourseListDO> call, Throwable t) {
        // A call cancelled for a newer one is no error.
        if (!call.isCanceled()) {
            presenter.view.onError(t.getLocalizedMessage());
        }
    }
}
