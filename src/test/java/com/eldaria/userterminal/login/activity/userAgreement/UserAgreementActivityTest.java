/*
 * Opens the about screen from the "my" page and taps its three entries in turn. Each entry must
 * start UserAgreementActivity with the matching title. Its loaded text must begin with the
 * expected words and show no raw "<p>" tags.
 */
package com.eldaria.userterminal.login.activity.userAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.myHome.activity.about.AboutActivity;
import com.eldaria.management.main.MainActivity;
import com.eldaria.userterminal.fragment.myHome.MyHomeFragmentTest;

import org.junit.Test;

public class UserAgreementActivityTest extends TestSupport {

    @Test
    public void aboutOpensCopyrightDisclaimerAndPrivacyText() {
        MainActivity main = logIn("13800000001", "123456");
        MyHomeFragmentTest.tapMyPageEntry(main, 1);
        AboutActivity about = next(main, AboutActivity.class);
        // The three arrays are parallel: index i of each belongs to the same entry.
        int[] entries = {R.id.copyright, R.id.disclaimer, R.id.privacy_statement};
        String[] titles = {"版权声明", "免责声明", "隐私政策"};
        String[] texts = {"本应用的界面、文字与图片均受版权保护", "本应用展示的数据仅供物业管理参考。", "我们仅收集提供服务所需的手机号与设备信息"};
        for (int i = 0; i < entries.length; i++) {
            about.findViewById(entries[i]).performClick();
            // next() is called on the about screen, because each tap starts the agreement screen
            // from there.
            UserAgreementActivity agreement = next(about, UserAgreementActivity.class);
            TextView title = agreement.findViewById(R.id.titleName), content = agreement.findViewById(R.id.content);
            // The text is filled in later than the title, so the test waits until it is not empty.
            idleUntil(() -> content.length() > 0);
            assertEquals(titles[i], title.getText().toString());
            String text = content.getText().toString();
            // A missing "<p>" shows the markup was rendered into plain text, not printed as is.
            assertTrue(text.startsWith(texts[i]) && !text.contains("<p>"));
        }
    }
}
