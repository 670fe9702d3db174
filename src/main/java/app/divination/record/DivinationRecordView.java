package app.divination.record;

import java.util.List;

import mvp.ProgressView;

import ralridex.little.bean.response.DivinationRecordBean;
import ralridex.little.bean.response.DivinationResultBean;

/**
 * @Description 起卦记录管理方法
 */

public interface DivinationRecordView extends ProgressView {

    /**
     * 起卦记录请求结果
     * @param records 记录实体类
     */
    void showRecords(List<DivinationRecordBean> records);

    /**
     * 起卦记录请求异常
     */
    void showError(String error);

    /**
     * 提示消息
     * @param message 消息内容
     */
    void showMessage(String message);

    /**
     * 点击记录时回调
     * @param success 请求结果
     * @param message 消息内容
     * @param divinationResultBean 卦象结果
     */
    void showResult(Boolean success, String message, DivinationResultBean divinationResultBean);

}
