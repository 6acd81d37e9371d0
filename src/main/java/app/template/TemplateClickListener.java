/*
 * Click handler for a template row. It plays the click animation on the tapped view, then starts
 * ACTION_VIEW on a URI whose scheme, authority and query-parameter name come from string
 * resources, with this row's templateId as the parameter value. When no activity can handle the
 * intent, a long toast shows the cc_not_inst message instead.
 */
package app.template;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.elreria.capcuttemplate.R;
import com.elreria.capcuttemplate.TempView;

public final class TemplateClickListener implements View.OnClickListener {
    public final Animation clickAnim;
    public final TempView tempView;
    public final String templateId;

    public TemplateClickListener(Animation clickAnim, TempView tempView, String templateId) {
        this.clickAnim = clickAnim;
        this.tempView = tempView;
        this.templateId = templateId;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(this.clickAnim);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(this.tempView.getString(R.string.cc_schema))
                .authority(this.tempView.getString(R.string.cc_auth))
                .appendQueryParameter(this.tempView.getString(R.string.cc_tem_id), this.templateId);
        try {
            // The result comes back to TempView.onActivityResult with request code 123.
            this.tempView.startActivityForResult(new Intent(Intent.ACTION_VIEW, builder.build()), 123);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.tempView.getApplicationContext(), this.tempView.getString(R.string.cc_not_inst), Toast.LENGTH_LONG).show();
        }
    }
}
