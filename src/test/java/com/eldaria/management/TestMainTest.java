/*
 * Runs TestMain in a child JVM on the test's own classes, with fileAddress set to a temporary
 * folder. It then reads back the work-order page that TestMain generates: adapter, model,
 * presenter, activity and view-interface sources, a layout XML and an empty bean folder. Each file
 * is checked for its package line, type declaration or key statement. The last loop also requires
 * that no @…Name annotation appears in the adapter, presenter or activity.
 */
package com.eldaria.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The desktop generator, run as a user runs it: java -cp app/target/classes -DfileAddress=DIR com.eldaria.management.TestMain */
public class TestMainTest {
    /**
     * A fresh folder per test, deleted afterwards, so files from an earlier run cannot pass the
     * checks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesWorkOrderSkeletonUnderFileAddress() throws Exception {
        // Finds the directory or jar TestMain was loaded from and puts it on the child's class
        // path.
        String classes = new File(TestMain.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes,
                "-DfileAddress=" + tmp.getRoot(), TestMain.class.getName()).inheritIO().start();
        // A non-zero exit code fails here, before any generated file is read.
        assertEquals(0, run.waitFor());
        File page = new File(tmp.getRoot(), "com/eldaria/management/fragment/homePage/activity/workOrder");
        String pkg = "package com.eldaria.management.fragment.homePage.activity.workOrder";
        assertTrue(read(page, "adapter/WorkOrderAdapter.java").startsWith(pkg + ".adapter;\n\npublic class WorkOrderAdapter{"));
        assertTrue(read(page, "model/WorkOrderModel.java").contains("public class WorkOrderModel {"));
        String presenter = read(page, "presenter/WorkOrderPresenter.java");
        assertTrue(presenter, presenter.startsWith(pkg + ".presenter;\n\nimport com.eldaria.management.fragment.homePage.activity.workOrder.view.IWorkOrderView;")
                && presenter.contains("public class WorkOrderPresenter extends BasePresenter<IWorkOrderView> implements RequestCallBack{")
                && presenter.contains("model = new WorkOrderModel();"));
        String activity = read(page, "view/WorkOrderActivity.java");
        assertTrue(activity, activity.contains("public class WorkOrderActivity extends BaseMvpActivity<WorkOrderPresenter> implements IWorkOrderView {")
                && activity.contains("setContentView(R.layout.activity_workorder);"));
        assertTrue(read(page, "view/IWorkOrderView.java").contains("public interface IWorkOrderView extends IBaseView{"));
        assertTrue(read(page, "res/activity_workorder.xml").contains("<LinearLayout"));
        assertTrue(new File(page, "bean").isDirectory());
        // (?s) lets .* cross line breaks, so an annotation such as @FieldName anywhere in the file
        // matches.
        for (String f : new String[]{"adapter/WorkOrderAdapter.java", "presenter/WorkOrderPresenter.java", "view/WorkOrderActivity.java"})
            assertFalse(f, read(page, f).matches("(?s).*@[A-Z]\\w*Name.*"));
    }

    private static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }
}
