/*
 * Keeps a tree of change listeners keyed by path segments split on "/", where the first segment is
 * matched against model class names, and decides which listeners to notify when data is written.
 * checkAndUpdate writes an object to the default Realm. It then notifies either every listener
 * under the matching node or, for a BaseRealmObject that has a stored version, only the listeners
 * whose watched values differ. notifyByPathList instead walks a change tree built by
 * NotifiableIterableRealmObject alongside the listener tree. Registration and removal lock the
 * listener map, while readers take a deep copy under the same lock and notify outside it.
 */
package com.evvofen.WarThunderCompanion.realm.repositories;

import android.util.Log;

import com.evvofen.WarThunderCompanion.realm.RealmNotificationListener;
import com.evvofen.WarThunderCompanion.realm.profile.BaseRealmObject;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class Repository {
    private final static String TAG = "BdUpdateChecker";

    /**
     * Root of the listener tree, keyed by first path segment; guarded by synchronizing on this
     * map.
     */
    private HashMap<String, ListenerItem> _listeners = new HashMap<>();

    /**
     * Deep copy of the nodes, maps and listener lists; the ListenerObject instances themselves are
     * shared. Every registered node has a non-null list, because createOrGetItemByName creates
     * each one with an empty list.
     */
    private HashMap<String, ListenerItem> _copyListeners(HashMap<String, ListenerItem> originalMap) {
        HashMap<String, ListenerItem> result = new HashMap<>();
        for (Map.Entry<String, ListenerItem> listener : originalMap.entrySet()) {
            ListenerItem tmpListener = new ListenerItem(
                    new ArrayList<>(listener.getValue().listeners),
                    _copyListeners(listener.getValue().childs)
            );
            result.put(listener.getKey(), tmpListener);
        }
        return result;
    }

    /**
     * Notifies this node's listeners, then descends into each changed child that has a listener
     * node. A name like "list:2" is tried as is and then as "list", so listeners on either path
     * fire. For a name without a colon both lookups hit the same node, and the shared
     * alreadyNotified list keeps the second pass from notifying again. Ancestors of any change are
     * notified too, because each visited node notifies first.
     */
    private void checkAndNotifyListenersRecur(
            ListenerItem currentListeners,
            ListenerItem newChanges,
            ArrayList<String> alreadyNotified
    ) {
        if (!currentListeners.listeners.isEmpty()) {
            sendNotification(currentListeners.listeners, alreadyNotified);
        }
        for (Map.Entry<String, ListenerItem> childs : newChanges.childs.entrySet()) {
            String name = childs.getKey();
            if (currentListeners.childs.containsKey(name)) {
                checkAndNotifyListenersRecur(currentListeners.childs.get(name), childs.getValue(), alreadyNotified);
            }
            if (name.contains(":")) {
                name = name.split(":")[0];
            }
            if (currentListeners.childs.containsKey(name)) {
                checkAndNotifyListenersRecur(currentListeners.childs.get(name), childs.getValue(), alreadyNotified);
            }
        }
    }

    private ListenerItem createOrGetItemByName(String name, HashMap<String, ListenerItem> list) {
        ListenerItem tmpItem;
        if (!list.containsKey(name)) {
            tmpItem = new ListenerItem(new ArrayList<>(), new HashMap<>());
            list.put(name, tmpItem);
        } else {
            tmpItem = list.get(name);
        }
        return tmpItem;
    }

    /**
     * Checks the current level first, then searches the children depth first in HashMap order and
     * returns the first match found at any depth.
     */
    private ListenerItem findKeyItem(HashMap<String, ListenerItem> currentListeners, String searchingName) {
        if (currentListeners.containsKey(searchingName)) {
            return currentListeners.get(searchingName);
        }
        ListenerItem result = null;
        Iterator<Map.Entry<String, ListenerItem>> iterator = currentListeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ListenerItem> entry = iterator.next();
            result = findKeyItem(entry.getValue().childs, searchingName);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    private ListenerItem getItemByName(String name, HashMap<String, ListenerItem> list) {
        if (list.containsKey(name)) {
            return list.get(name);
        }
        return null;
    }

    private HashMap<String, ListenerItem> getListeners() {
        synchronized (_listeners) {
            return _copyListeners(_listeners);
        }
    }

    /**
     * Consumes one path segment per level. At the last segment it removes the first listener equal
     * to the given one. On the way back, each node left with no listeners and no children is
     * removed from its parent. A missing key or listener logs and returns at that level, though
     * levels above still prune their child if it is empty.
     */
    private void innerRemoveListener(
            HashMap<String, ListenerItem> list,
            Queue<String> path,
            RealmNotificationListener listener
    ) {
        boolean removeLink = false;
        String queryKey = path.poll();

        if (!list.containsKey(queryKey)) {
            Log.e(TAG, "coudn't find key" + queryKey);
            return;
        }
        ListenerItem item = list.get(queryKey);
        if (path.isEmpty()) {
            boolean listenerIsExist = false;
            for (ListenerObject listenerObject : item.listeners) {
                if (listenerObject.value.equals(listener)) {
                    // Breaking right after the removal keeps the for-each iterator from advancing
                    // over the modified list.
                    item.listeners.remove(listenerObject);
                    listenerIsExist = true;
                    break;
                }
            }
            if (!listenerIsExist) {
                Log.e(TAG, "missing value for key = " + queryKey);
                return;
            }
        } else {
            innerRemoveListener(list.get(queryKey).childs, path, listener);
        }
        if (item.childs.isEmpty() && item.listeners.isEmpty()) {
            removeLink = true;
        }

        if (removeLink) {
            list.remove(queryKey);
        }
    }

    /**
     * Notifies the node found by name and every node below it.
     */
    private void notifyListeners(String keyName, HashMap<String, ListenerItem> currentListeners) {
        Log.d(TAG, "notifyListeners()");
        ListenerItem searchingItem = findKeyItem(currentListeners, keyName);
        if (searchingItem == null) {
            return;
        }

        notifyListenersRecur(searchingItem);
    }

    /**
     * No deduplication here: a listener registered at several nodes fires once per node.
     */
    private void notifyListenersRecur(ListenerItem currentListeners) {
        if (!currentListeners.listeners.isEmpty()) {
            sendNotification(currentListeners.listeners, null);
        }
        for (Map.Entry<String, ListenerItem> childs : currentListeners.childs.entrySet()) {
            notifyListenersRecur(childs.getValue());
        }
    }

    /**
     * Writes in its own transaction and notifies only after commit and close, so listeners that
     * re-read see the new data.
     */
    private void pushNewTableToDb(
            RealmObject newObject,
            String name,
            HashMap<String, ListenerItem> currentListeners
    ) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(newObject);
        realm.commitTransaction();
        realm.close();
        notifyListeners(name, currentListeners);
    }

    /**
     * With a null alreadyNotified list every listener fires. Otherwise a listener whose path is
     * already in the list is skipped, and each path that fires is added.
     */
    private void sendNotification(ArrayList<ListenerObject> listeners, ArrayList<String> alreadyNotified) {
        for (ListenerObject listener : listeners) {
            if (alreadyNotified != null) {
                if (alreadyNotified.contains(listener.path)){
                    continue;
                }
                alreadyNotified.add(listener.path);
            }
            listener.value.onDBUpdate(listener.path);
        }
    }

    /**
     * For each watched child, recurses when both versions hold a linked object there. Otherwise it
     * compares the raw values, adding the child's direct listeners when exactly one is null or
     * equals fails. This node's own listeners are then added if any child listener was added, or
     * if isEqual finds the whole objects different. For example, with listeners at "X" and "X/a"
     * and a changed from 1 to 2, both are returned.
     */
    private ArrayList<ListenerObject> validateAndGetListeners(
            ListenerItem listeners,
            IterableRealmObject newVersion,
            IterableRealmObject currentVersion
    ) {
        ArrayList<ListenerObject> modifiedListeners = new ArrayList<>();

        if (!listeners.childs.isEmpty()) {
            for (Map.Entry<String, ListenerItem> childs : listeners.childs.entrySet()) {
                IterableRealmObject newRealmObject = newVersion.getRealm(childs.getKey());
                IterableRealmObject currentRealmObject = currentVersion.getRealm(childs.getKey());
                if (newRealmObject != null && currentRealmObject != null) {
                    ArrayList<ListenerObject> changedObjects = validateAndGetListeners(childs.getValue(), newRealmObject, currentRealmObject);
                    modifiedListeners.addAll(changedObjects);
                } else {
                    Object newValue = newVersion.get(childs.getKey());
                    Object currentValue = currentVersion.get(childs.getKey());
                    if (newValue == null && currentValue == null) {
                        continue;
                    } else if (newValue == null || currentValue == null) {
                        modifiedListeners.addAll(childs.getValue().listeners);
                    } else if (!newValue.equals(currentValue)) {
                        modifiedListeners.addAll(childs.getValue().listeners);
                    }
                }
            }
        }
        if (listeners.listeners.isEmpty()) {
            return modifiedListeners;
        }

        if (modifiedListeners.isEmpty()) {
            if (!newVersion.isEqual(currentVersion)) {
                modifiedListeners.addAll(listeners.listeners);
            }
        } else {
            modifiedListeners.addAll(listeners.listeners);
        }
        return modifiedListeners;
    }

    /**
     * Creates any missing nodes along the path and adds the listener at the last one unless an
     * equal listener is already there. Only a path with no segments, such as "/", leaves
     * newListener null.
     */
    public void addListener(String path, RealmNotificationListener listener) {
        synchronized (_listeners) {
            String[] pathItems = path.split("/");
            ListenerItem newListener = null;
            HashMap<String, ListenerItem> currentListeners = _listeners;

            for (int i = 0; i < pathItems.length; i++) {
                newListener = createOrGetItemByName(pathItems[i], currentListeners);
                currentListeners = newListener.childs;
            }

            if (newListener == null) {
                Log.e(TAG, "invalid path = " + path);
                return;
            }

            if (newListener.listeners.stream().noneMatch(known -> known.value.equals(listener))) {
                newListener.listeners.add(new ListenerObject(path, listener));
            }
        }
    }

    /**
     * Managed proxies and objects that are not BaseRealmObject are written directly, and
     * everything under the class name is notified; a proxy uses its superclass name. The same
     * happens when no listener node exists or no stored version is found. Otherwise only the
     * changed listeners are notified.
     */
    public void checkAndUpdate(RealmObject newObject) {
        Log.d(TAG, "checkAndUpdate");
        String updatedName = newObject.getClass().getSimpleName();
        HashMap<String, ListenerItem> currentListeners = getListeners();
        if (!(newObject instanceof BaseRealmObject) || updatedName.endsWith("RealmProxy")) {
            Log.d(TAG, "missing interface or not new object");
            if (updatedName.endsWith("RealmProxy")) {
                updatedName = newObject.getClass().getSuperclass().getSimpleName();
            }
            pushNewTableToDb(newObject, updatedName, currentListeners);
            return;
        }
        ListenerItem listenerItem = findKeyItem(currentListeners, updatedName);
        if (listenerItem == null) {
            Log.d(TAG, "no listeners");
            pushNewTableToDb(newObject, updatedName, currentListeners);
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored version is read inside the same transaction that later writes the new object.
        RealmObject currentVersion = ((BaseRealmObject)newObject).getCurrentVersionByPrimaryKey(realm);
        if (currentVersion == null) {
            realm.commitTransaction();
            realm.close();
            Log.d(TAG, "new item");
            pushNewTableToDb(newObject, updatedName, currentListeners);
            return;
        }
        // The diff is computed before copyToRealmOrUpdate, because currentVersion is a managed
        // object that shows the new values once the update runs.
        ArrayList<ListenerObject> modifiedListeners = new ArrayList<>();
        modifiedListeners.addAll(validateAndGetListeners(
                listenerItem,
                new IterableRealmObject(newObject),
                new IterableRealmObject(currentVersion)
        ));

        realm.copyToRealmOrUpdate(newObject);
        realm.commitTransaction();
        realm.close();
        sendNotification(modifiedListeners, null);
    }

    /**
     * keyName must be a top-level key; each call starts its own list of already-notified paths, so
     * a path fires at most once per call.
     */
    public void notifyByPathList(String keyName, ListenerItem pathSequence) {
        ArrayList<String> notifiedPaths = new ArrayList<>();
        HashMap<String, ListenerItem> currentListeners = getListeners();
        if (!currentListeners.containsKey(keyName)) {
            return;
        }
        checkAndNotifyListenersRecur(currentListeners.get(keyName), pathSequence, notifiedPaths);
    }

    /**
     * The path must match the one used in addListener, segment for segment.
     */
    public void removeListener(String path, RealmNotificationListener listener) {
        synchronized (_listeners) {
            String[] pathItems = path.split("/");
            Queue<String> pathQueue = new LinkedList<>(Arrays.asList(pathItems));
            innerRemoveListener(_listeners, pathQueue, listener);
        }
    }
}
