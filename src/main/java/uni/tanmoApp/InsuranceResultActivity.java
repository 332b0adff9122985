/*
 * Shows a refreshable list of insurance results through an InsuranceAdapter, with the view binding
 * type supplied to the generic base activity. jumpActivity opens the screen from any context;
 * onCreate attaches the adapter to the list and to the refresh layout, which together manage the
 * data.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import uni.tanmoApp.adapter.InsuranceAdapter;
import uni.tanmoApp.databinding.ActivityInsuranceResultBinding;
import uni.tanmoApp.util.newBaseActivity;

public class InsuranceResultActivity extends newBaseActivity<ActivityInsuranceResultBinding> {
    public static  final  String TAG="InsuranceResultActivity";
    InsuranceAdapter mInsuranceAdapter;
    public static void jumpActivity(Context context){
        context.startActivity(new Intent(context,InsuranceResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes from the base class, so its root is set as content before the adapter
        // reaches its list and refresh views.
        setContentView(viewBinding.getRoot());
        mInsuranceAdapter=new InsuranceAdapter(R.layout.activity_insurance_result_item);
        mInsuranceAdapter.initConfig(this,viewBinding.insuranceResultList);
        mInsuranceAdapter.initRefresh(viewBinding.refreshLayout);
    }
}
