package presenter;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.RemindObjectModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.plan.PlanEditPresenter;

/**
 * Plan editor of the creator screens (creator NewInspectionActivity): the plan editing of
 * PlanEditPresenter, plus what this form adds to it: the inspect type (1 remote, else on-site),
 * the start time of a plan that does not repeat, the time of day of a repeating one, and the
 * deadline reminder with its remind objects (index 0 the handler, index 1 the creator).
 */
public class NewInspectionPresenter extends PlanEditPresenter {

    private int inspectType;
    private String startTime;
    private String beginTime;

    private boolean reminderExpiration;
    private int reminderDuration;
    private boolean reminderCreator;
    /**
     * The handler is reminded unless the user chooses otherwise.
     */
    private boolean reminderInspector = true;
    private List<RemindObjectModel> remindObjectList;

    private List<RectRoleModel> rectifyRoles;

    public int getInspectType() {
        return inspectType;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public boolean isReminderExpiration() {
        return reminderExpiration;
    }

    public void setReminderExpiration(boolean reminderExpiration) {
        this.reminderExpiration = reminderExpiration;
    }

    public int getReminderDuration() {
        return reminderDuration;
    }

    public void setReminderDuration(int reminderDuration) {
        this.reminderDuration = reminderDuration;
    }

    public boolean isReminderCreator() {
        return reminderCreator;
    }

    public void setReminderCreator(boolean reminderCreator) {
        this.reminderCreator = reminderCreator;
    }

    public boolean isReminderInspector() {
        return reminderInspector;
    }

    public void setReminderInspector(boolean reminderInspector) {
        this.reminderInspector = reminderInspector;
    }

    public List<RemindObjectModel> getRemindObjectList() {
        return remindObjectList;
    }

    public void setRemindObjectList(List<RemindObjectModel> remindObjectList) {
        this.remindObjectList = remindObjectList;
    }

    /**
     * The two remind objects the window offers: the handler first, then the creator.
     */
    public void initRemindObjects(Context context, boolean creator, boolean inspector) {
        List<RemindObjectModel> list = new ArrayList<>();
        RemindObjectModel handler = new RemindObjectModel();
        handler.setName(context.getString(R.string.handler));
        handler.setCheck(inspector);
        list.add(handler);
        RemindObjectModel promoter = new RemindObjectModel();
        promoter.setName(context.getString(R.string.promoter_person));
        promoter.setCheck(creator);
        list.add(promoter);
        setRemindObjectList(list);
    }

    /**
     * 整改人角色 (the roles a problem found by the inspection can be assigned to)
     */
    public void loadRectifyRoleList() {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getRectRoleList(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onRectifyRolesResult(response), e -> e.printStackTrace()));
    }

    private void onRectifyRolesResult(BaseResponse<List<RectRoleModel>> response) {
        if (response.isSuccess() && response.getData() != null) {
            rectifyRoles = response.getData();
        }
    }
}
