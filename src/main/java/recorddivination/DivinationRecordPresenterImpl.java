/*
 * Loads the user's saved records and opens one of them, each as its own request. Both methods
 * build a BaseObserver, start the call on the io scheduler with callbacks on the main thread, and
 * then pass the observer to the inherited subscribe. Network errors go to showError with a null
 * message. A server reply reaches onNext, where the code decides what the screen shows.
 */
package recorddivination;

import java.util.List;

import app.divination.record.DivinationRecordPresenter;
import app.divination.record.DivinationRecordView;
import app.event.Event;
import app.holder.DivinationRecordModel;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.RecordDetail;
import ralridex.little.bean.response.DivinationRecordBean;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.bean.response.HttpResultBean;

import schedulers.IoSchedulers;

public final class DivinationRecordPresenterImpl extends Event implements DivinationRecordPresenter {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void loadRecords() {
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((DivinationRecordView) view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                // super.onNext runs before the branch below, and the list cast there is erased: it
                // checks only that data is a List, so wrong element types show up later, where the
                // elements are used.
                super.onNext(bean);
                // A refused call (e.g. not logged in) shows the server's message.
                if (bean.getCode() == 0) {
                    ((DivinationRecordView) view).showRecords((List<DivinationRecordBean>) bean.getData());
                } else {
                    ((DivinationRecordView) view).showMessage(bean.getMessage());
                }
            }
        };
        DivinationRecordModel.api.listRecords().subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }

    @Override
    public final void openRecord(long recordId) {
        RecordDetail request = new RecordDetail();
        request.setRecordId(recordId);
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((DivinationRecordView) view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                // Unlike loadRecords, a refusal is not split out here: showResult gets the success
                // flag, the message and the data, which is null when the reply carries none.
                super.onNext(bean);
                ((DivinationRecordView) view).showResult(bean.getCode() == 0, bean.getMessage(),
                        (DivinationResultBean) bean.getData());
            }
        };
        DivinationRecordModel.api.getRecordDetail(request).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }
}
