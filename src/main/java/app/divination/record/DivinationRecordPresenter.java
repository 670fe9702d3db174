package app.divination.record;

import mvp.Presenter;

/**
 * @ClassName DivinationRecordPresenter
 * @Description 起卦记录管理presenter
 */
public interface DivinationRecordPresenter extends Presenter {

    /**
     * 获取起卦记录
     */
    void loadRecords();

    /**
     * 点击某个记录事件
     * @param recordId 记录id
     */
    void openRecord(long recordId);
}
