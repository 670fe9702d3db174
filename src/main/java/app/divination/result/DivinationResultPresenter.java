package app.divination.result;

import mvp.Presenter;

/**
 *
 * @ClassName DivinationResultPresenter
 * @Description 卦象结果页面的Presenter方法
 */

public interface DivinationResultPresenter extends Presenter {

    /**
     * 保存卦象结果
     * @param recordId 起卦记录Id
     */
    void saveDivinationResult(long recordId);

    /**
     * 删除卦象结果
     * @param recordId 起卦记录Id
     */
    void deleteDivinationResult(long recordId);

}
