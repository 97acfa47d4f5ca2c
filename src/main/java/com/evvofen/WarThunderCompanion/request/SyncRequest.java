package com.evvofen.WarThunderCompanion.request;

import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

/**
 * A request that blocks the calling thread until its result has been delivered through
 * notifyMessage.
 */
public abstract class SyncRequest extends Request {

    private boolean _ready = false;

    public SyncRequest(int commandId, BaseParser dataParser) {
        super(commandId, dataParser);
    }


    /**
     * Синхронная отправка запроса: ставит запрос в очередь и ждёт его готовности.
     * @throws InterruptedException
     */
    public static void syncSendRequest(SyncRequest request) throws InterruptedException {
        boolean needToWait =
                AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);

        //Если реквест поставлен в очередь, дожидаемся его готовности
        if (needToWait) {
            // The flag is read under the same lock that notifyMessage takes, so a result that
            // arrives before waiting starts is not missed. The loop also absorbs spurious wakeups.
            synchronized (request) {
                while (!request._ready)
                    request.wait();
            }
        }

    }

    /**
     * Сообщение о готовности запроса.
     * Переопределить для обработки данных запроса
     */
    @Override
    public void notifyMessage() {
        super.notifyMessage();
        // Setting the flag and notifying under the request's own lock pairs with the wait in
        // syncSendRequest.
        synchronized (this) {
            _ready = true;
            this.notifyAll();
        }
    }
}
