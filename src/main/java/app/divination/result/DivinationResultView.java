package app.divination.result;

import mvp.ProgressView;

/**
 * @ClassName DivinationResultView
 * @Description 卦象结果页面的View方法
 */
public interface DivinationResultView extends ProgressView {

    /**
     * 错误方法
     * @param error 错误内容
     */
    void showError(String error);

    /**
     * 保存成功方法
     * @param result 请求结果
     * @param message 错误内容
     */
    void onSaveResult(Boolean result, String message);

    /**
     * 删除成功方法
     * @param result 请求结果
     * @param message 错误内容
     */
    void onDeleteResult(Boolean result, String message);

}
