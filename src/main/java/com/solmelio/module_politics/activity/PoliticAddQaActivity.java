/*
 * Sets up two three-column grids backed by lists the presenter fills: units always, complaint
 * kinds only for type 2. submit checks the content and the chosen unit, then sends one AddQaParams
 * built from the text fields, the grid selections and the open checkbox. The sending flag allows
 * one request at a time; it is cleared by the success handler, which also toasts, posts the event
 * and finishes, or by the error handler, which only toasts. Both success callbacks lead to the
 * same path.
 */
package com.solmelio.module_politics.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.CodeListBean;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.presenter.politics.PoliticAddPresenter;
import com.solmelio.gansu.dao.wrapper.politics.PoliticAddWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.adapter.ComplainTypeAdapter;
import com.solmelio.module_politics.event.AddPoliticEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a government unit (extras "type": 1 consult, 2 complain, 3 letter). The user picks the
 * unit, and for a complaint its kind, writes the question and submits it; an empty question or no
 * unit is refused before anything is sent. A sent question posts AddPoliticEvent.
 */
@Route(path = "/politics/PoliticAddQaActivity")
public class PoliticAddQaActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View {

    /**
     * The only type that shows the kind grid and loads its codes.
     */
    private static final int TYPE_COMPLAIN = 2;

    /**
     * Read once from the extras, then sent as the question's type and carried by AddPoliticEvent.
     */
    private int politicType;
    /**
     * Units are stored as CodeListBean (id in code) so both grids can use ComplainTypeAdapter;
     * each adapter's selected position indexes its own list.
     */
    private final List<CodeListBean> units = new ArrayList<>();
    private final List<CodeListBean> codes = new ArrayList<>();
    private ComplainTypeAdapter unitAdapter;
    private ComplainTypeAdapter codeAdapter;
    private EditText etTitle;
    private EditText etContent;
    /**
     * Set while a request is out, so repeated taps on submit send nothing more.
     */
    private boolean sending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_add_qa;
    }

    @Override
    protected void initData() {
        // A missing extra counts as 1.
        politicType = getIntent().getIntExtra("type", 1);
        String[] titles = getResources().getStringArray(R.array.politic_string_array_add);
        // The title is set only for types 1 to the array length, e.g. type 2 with three titles
        // uses titles[1]; any other value keeps the layout's title.
        if (politicType >= 1 && politicType <= titles.length) {
            ((TextView) findViewById(R.id.tv_title)).setText(titles[politicType - 1]);
        }
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        unitAdapter = setupList(R.id.rv_unit, units);
        codeAdapter = setupList(R.id.rv_type, codes);
        boolean complain = politicType == TYPE_COMPLAIN;
        findViewById(R.id.tv_type_label).setVisibility(complain ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.rv_type).setVisibility(complain ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // For types other than 2 the codes stay empty and the kind grid is hidden.
        presenter.getUnitList(new GetUnitListParams());
        if (complain) {
            presenter.getCodeList(new GetCodeListParams());
        }
    }

    /**
     * The adapter is bound to the given list, which the handlers later fill in place.
     */
    private ComplainTypeAdapter setupList(int id, List<CodeListBean> data) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        ComplainTypeAdapter adapter = new ComplainTypeAdapter(data);
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Both checks run before the sending guard, so their toasts show even while a request is out;
     * the title may be empty, only the trimmed content is required.
     */
    void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.politic_empty_content));
            return;
        }
        if (unitAdapter.getSelectedPosition() < 0) {
            ToastUtils.showShort(getString(R.string.politic_no_unit));
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        AddQaParams params = new AddQaParams();
        params.setTitle(etTitle.getText().toString().trim());
        params.setContent(content);
        // The selected position is valid because it indexes units, and the unit id was put in code
        // by handleGetUnitList.
        params.setUnitId(units.get(unitAdapter.getSelectedPosition()).getCode());
        params.setPoliticType(politicType);
        // The checked box is sent as 1 and the unchecked one as 0.
        params.setIsOpen(((CheckBox) findViewById(R.id.cb_open)).isChecked() ? 1 : 0);
        // With no kind selected, the complaint type is left unset.
        if (codeAdapter.getSelectedPosition() >= 0) {
            params.setComplainType(codes.get(codeAdapter.getSelectedPosition()).getCode());
        }
        presenter.addQa(params);
    }

    @Override
    public void handleGetUnitList(GetUnitListResponse response) {
        // Each response replaces the units; a null list leaves the grid empty, so submit then
        // refuses with politic_no_unit.
        units.clear();
        if (response.getList() != null) {
            for (GetUnitListResponse.UnitBean unit : response.getList()) {
                CodeListBean bean = new CodeListBean();
                bean.setCode(unit.getId());
                bean.setName(unit.getName());
                units.add(bean);
            }
        }
        unitAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleGetCodeList(GetCodeListResponse response) {
        codes.clear();
        if (response.getList() != null) {
            codes.addAll(response.getList());
        }
        codeAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleAddQa(CommonResponse commonResponse) {
        // Cleared before finishing, so sending is reset even if finishing is delayed.
        sending = false;
        ToastUtils.showShort(getString(R.string.politic_add_success));
        EventBus.getDefault().post(new AddPoliticEvent(politicType, false));
        finish();
    }

    @Override
    public void handleAddQuestion(CommonResponse commonResponse) {
        // Both success callbacks toast, post the event and close the screen.
        handleAddQa(commonResponse);
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean isComplete) {
    }

    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean showError, String errorCode, int errResult, String msg) {
        // Cleared so the user can tap submit again after a failure.
        sending = false;
        ToastUtils.showShort(msg);
    }
}
