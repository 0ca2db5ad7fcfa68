/*
 * Covers joining a department from the personal page. After logging in, the 部门认证 menu shows a
 * confirmation inside one of MeFragment's child fragments, and its tv_confirm opens
 * EditDepartmentActivity. The picker, DepartmentActivity, is opened only to check that it lists
 * the server's departments. The choice itself reaches EditDepartmentActivity as a result handed
 * over the way the picker would hand it. Finally the form is submitted, and the saved user is
 * checked.
 */
package com.solmelio.gansu.me.points;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.toastIs;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.department.Dept;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.DepartmentActivity;
import com.solmelio.gansu.me.activity.EditDepartmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Join a department; the picker lists the server's departments, the join is kept. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    @Test
    public void pickAndJoinADepartment() throws Exception {
        logInReader();
        // my page's 部门认证: a reader in no department is asked first, then the form opens
        Activity me = com.solmelio.gansu.harness.Screens.openMenu("部门认证");
        // A one-element array lets the polling lambda hand back the view it found, because
        // captured locals must be effectively final.
        android.view.View[] confirm = new android.view.View[1];
        androidx.fragment.app.Fragment page = com.solmelio.gansu.harness.Screens.fragment((androidx.fragment.app.FragmentActivity) me,
                com.solmelio.gansu.me.fragment.MeFragment.class);
        // The confirmation shows up later as a child fragment of MeFragment, so every child that
        // has a view is searched until one holds tv_confirm.
        assertTrue(Steps.waitFor(() -> page.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && (confirm[0] = f.getView().findViewById(R.id.tv_confirm)) != null)));
        Steps.resetTapGuards();
        Screens.click(confirm[0]);
        EditDepartmentActivity edit = next(EditDepartmentActivity.class);
        Screens.click(edit.findViewById(R.id.ll_department));
        DepartmentActivity picker = next(DepartmentActivity.class);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The result of this wait is not asserted. The assertion below reports item count, child
        // count and height, so a list that was never laid out can be told apart from an empty
        // answer.
        Steps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue("departments " + list.getAdapter().getItemCount() + " children " + list.getChildCount()
                + " h " + list.getHeight(), list.getChildCount() > 0);
        waitForText(picker, "市委宣传部");

        // what the picker hands back when 新闻科 is ticked and submitted
        Dept dept = new Dept();
        dept.setDeptId("d-2");
        dept.setDeptName("新闻科");
        ArrayList<Dept> picked = new ArrayList<>();
        picked.add(dept);
        // peek leaves the intent started for a result in place, and receiveResult matches on that
        // intent to route the result back to the form.
        Intent intent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        // The list extra carries one Dept with id d-2, which the last assertion expects to find in
        // the saved user.
        shadowOf(edit).receiveResult(intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", picked));
        waitForText(edit, "新闻科");

        ((EditText) edit.findViewById(R.id.et_name)).setText("王读者");
        Steps.resetTapGuards();
        Screens.click(edit.findViewById(R.id.btn_submit));
        assertTrue(toastIs("提交成功"));
        assertEquals("王读者", UserManager.getInstance().getUserInfo().getRealname());
        // Only the first department in the user's list is checked.
        assertEquals("d-2", UserManager.getInstance().getUserInfo().getDeptList().get(0).getDeptId());
    }
}
