/*
 * Generates skeleton source and layout files for one page from a sample object. getPageName takes
 * the page name and package from the object's class, creates six output folders under fileAddress,
 * then writes five Java templates and one XML layout. Each template holds @-placeholders that
 * replaceType swaps for names built from the static simpleName and packageName fields, so
 * getPageName must set those fields before any template is written. FileEntity pairs each target
 * path with its raw template text. objectToMap is a separate reflection helper that lists the
 * fields a class declares itself.
 */
package com.eldaria.management;

import com.eldaria.management.fragment.homePage.activity.workOrder.WorkOrder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestMain {

    /**
     * Root folder for all generated output (system property fileAddress); the package path of the
     * source class is appended below it.
     */
    public static String fileAddress=System.getProperty("fileAddress", "D:"+File.separator+"filepath");
    static String  adapter;
    /**
     * Page name with "Bean" removed. getPageName sets it and replaceType reads it, so every name
     * in one run shares this value.
     */
    static String simpleName;
    /**
     * Package of the sample class, used both for the folder layout and for the package lines in
     * every template.
     */
    static String packageName;
    /**
     * Absolute folder for the package below fileAddress. With the default property and package
     * com.eldaria.management it is D:/filepath/com/eldaria/management, written with the platform
     * separator.
     */
    static String entityPackage;

    /**
     * Runs the generator once for WorkOrder, whose class decides every name and path, for example
     * WorkOrderActivity.java and activity_workorder.xml.
     */
    public static void main(String[] args) {
        getPageName(new WorkOrder());
    }
    /**
     * 生成页面模板文件
     * */
    public static void getPageName(Object object){
        Class<?> c = object.getClass();
         simpleName = c.getSimpleName();
          // Removes every occurrence of "Bean", so WorkOrderBean becomes WorkOrder while WorkOrder
          // is left as it is. All later names build on this value.
          simpleName = simpleName.replace("Bean", "");
        packageName = c.getPackage().getName();
       // Dots become folder separators, so "com.a.b" gives com/a/b below fileAddress.
       String packageName1=  packageName.replace(".",File.separator);
       entityPackage=fileAddress+File.separator+packageName1;
        // Each folder path ends with a separator so that file names can be appended directly.
        String addressAdapter=entityPackage+File.separator+"adapter"+File.separator;
        String addressModel=entityPackage+File.separator+"model"+File.separator;
        String addressPresenter=entityPackage+File.separator+"presenter"+File.separator;
        String addressView=entityPackage+File.separator+"view"+File.separator;
        String addressBean=entityPackage+File.separator+"bean"+File.separator;
        String addressRes=entityPackage+File.separator+"res"+File.separator;
        List<String> list = new ArrayList<String>();
        list.add(addressAdapter);
        list.add(addressModel);
        list.add(addressPresenter);
        list.add(addressView);
        list.add(addressBean);
        list.add(addressRes);
        // mkdirs also creates missing parent folders, so the whole package chain under fileAddress
        // appears on the first run. Existing folders are left untouched.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            System.out.println(list.get(i));
            if (!file.exists()){
                file.mkdirs();
            }
        }
        // Paths are fixed here, but the template text stays raw until replaceType runs at write
        // time.
        List<FileEntity> fileList = new ArrayList<FileEntity>();
            fileList.add(new FileEntity(
                    addressAdapter+simpleName+"Adapter.java",
                    "package @PageName.adapter;\n" +
                            "\n" +
                            "public class @AdapterName{\n" +
                            "    \n" +
                            "}"));
            fileList.add(new FileEntity(
                    addressModel+simpleName+"Model.java",
                    "package @PageName.model;\n" +
                            "\n" +
                            "\n" +
                            "/**\n" +
                            " *\n" +
                            " */\n" +
                            "\n" +
                            "public class @ModelName {\n" +
                            "\n" +
                            "}"));
            fileList.add(new FileEntity(
                    addressPresenter+simpleName+"Presenter.java",
                    "package @PageName.presenter;\n" +
                            "\n" +
                            "import @PageName.view.@IActivityName;\n" +
                            "\n" +
                            "\n" +
                            "/**\n" +
                            " *\n" +
                            " */\n" +
                            "\n" +
                            "public class @PresenterName extends BasePresenter<@IActivityName> implements RequestCallBack{\n" +
                            "Activity activity;\n" +
                            "@ModelName model;\n" +
                            "public  @PresenterName(Activity activity,@IActivityName mView){\n" +
                            "     this.activity = activity;\n" +
                            "     this.mView = mView;\n" +
                            "     model = new @ModelName();\n" +
                            "    }\n" +
                            "@Override\n" +
                            "    public void onSuccess(String url, Object obj) {\n" +
                            "        \n" +
                            "    }\n" +
                            "\n" +
                            "    @Override\n" +
                            "    public void onFailure(int requestCode, String msg) {\n" +
                            "\n" +
                            "    }\n" +
                            "}"));
            // The activity lands in the view folder next to its view interface. Its class name is
            // simpleName plus Activity.
            fileList.add(new FileEntity(
                    addressView+simpleName+"Activity.java",
                    "package @PageName;\n" +
                            "\n" +
                            "import @PageName.view.@IActivityName;\n" +
                            "import @PageName.presenter.@PresenterName;\n" +
                            "\n" +
                            "public class @ActivityName extends BaseMvpActivity<@PresenterName> implements @IActivityName {\n" +
                            "    @Override\n" +
                            "    protected void onCreate(Bundle savedInstanceState) {\n" +
                            "        super.onCreate(savedInstanceState);\n" +
                            "        setContentView(@ResName);\n" +
                            "\n" +
                            "\n" +
                            "    }\n" +
                            "}"));
            // The interface file is named I + simpleName + View, which matches what @IActivityName
            // expands to.
            fileList.add(new FileEntity(
                    addressView+"I"+simpleName+"View.java",
                    "package @PageName.view;\n" +
                            "\n" +
                            "public interface @IActivityName extends IBaseView{\n" +
                            "   \n" +
                            "}"));
        // The layout name is lower-cased, so WorkOrder gives activity_workorder.xml. This is also
        // what @ResName expands to, R.layout.activity_workorder.
        fileList.add(new FileEntity(
                addressRes+"activity_"+simpleName.toLowerCase()+".xml",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\"\n" +
                        "    xmlns:app=\"http://schemas.android.com/apk/res-auto\"\n" +
                        "    xmlns:tools=\"http://schemas.android.com/tools\"\n" +
                        "    android:layout_width=\"match_parent\"\n" +
                        "    android:layout_height=\"match_parent\"\n" +
                        "    android:orientation=\"vertical\"\n" +
                        "    >\n" +
                        " </LinearLayout>"));
        // One try covers the whole loop, so the first I/O error stops all remaining files and is
        // only printed.
        try {
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i).getFileName());
                System.out.println(fileList.get(i).getFileName());
                 // A file from an earlier run is deleted and recreated, so running again
                 // overwrites any hand edits.
                 if (file.exists()) {
                        file.delete();
                            }
                        if (!file.exists()) {
                                file.createNewFile();
                            }
                BufferedWriter bw = new BufferedWriter(new FileWriter(file));
                bw.write(replaceType(fileList.get(i).getFileContent()));
                bw.close();
            }
            } catch (Exception e) {
                e.printStackTrace();
        }
    }
    static String replaceType(String str){
        str = str.replace("@PageName", packageName);
        str = str.replace("@ActivityName", simpleName+"Activity");
        str = str.replace("@PresenterName", simpleName+"Presenter");
        str = str.replace("@ModelName", simpleName+"Model");
        str = str.replace("@IActivityName","I"+simpleName+"View");
        str = str.replace("@IPresenterName","I"+simpleName+"Presenter");
        str = str.replace("@IModelName","I"+simpleName+"Model");
        str = str.replace("@AdapterName",simpleName+"Adapter");
        str = str.replace("@ResName","R.layout.activity_"+simpleName.toLowerCase());
        return str;
    }


    /**
     * 待生成文件的路径和内容
     * */
   public static class FileEntity{
        String fileName;
        String fileContent;

        public FileEntity() {
        }
        public FileEntity(String fileName,String fileContent){
            this.fileName = fileName;
            this.fileContent = fileContent;
        }
        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileContent() {
            return fileContent;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }
    }

    /**
     * 对象转换MAP
     * */
    public static Map<String,Object> objectToMap(Object object) throws IllegalAccessException {
        Map<String,Object> map = new HashMap<>();
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for(Field field:fields){
            field.setAccessible(true);
            //获取成员类型
            String fieldType = field.getType().toString();
            //获取成员名称
            String fieldName = field.getName();
            //获取具体的取值
            field.get(object);
            // The stored value is the type text, for example "class java.lang.String" for a String
            // field or "int" for an int field. Field names are unique within one class, so no
            // entry is overwritten.
            map.put(fieldName,fieldType);

        }
        return map;
    }

}
