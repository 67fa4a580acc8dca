/*
 * Keeps an ordered list of registered items. Items are added singly or spread from arrays,
 * collections, iterables or iterators. findAssignable reads them to list which target classes a
 * source class can reach.
 */
package app.media.label;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TypeRegistry {
    public final ArrayList items;

    public TypeRegistry() {
        this.items = new ArrayList();
    }

    public TypeRegistry(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    /**
     * A null list yields an empty registry; otherwise the elements are copied, so later changes to
     * the caller's list do not reach items.
     */
    public TypeRegistry(List list) {
        if (list == null) {
            list = new ArrayList(0);
        }
        this.items = new ArrayList(list);
    }

    public void add(Object element) {
        this.items.add(element);
    }

    /**
     * Null is ignored, and an empty array adds nothing. Only Object[] counts as an array, so an
     * int[] reaches the last branch and throws UnsupportedOperationException naming its class.
     */
    public void addAll(Object container) {
        if (container == null) {
            return;
        }
        boolean isArray = container instanceof Object[];
        ArrayList arrayList = this.items;
        if (isArray) {
            Object[] objArr = (Object[]) container;
            if (objArr.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
        } else if (container instanceof Collection) {
            arrayList.addAll((Collection) container);
        } else if (container instanceof Iterable) {
            Iterator iterator = ((Iterable) container).iterator();
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
        } else if (container instanceof Iterator) {
            // The iterator is drained here, so the caller cannot read its elements again.
            Iterator iterator = (Iterator) container;
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
        } else {
            StringBuilder sb = new StringBuilder("Don't know how to spread ");
            sb.append(container.getClass());
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    /**
     * If targetClass already accepts sourceClass, only targetClass is returned. Otherwise each
     * entry whose fromClass accepts sourceClass and whose toClass fits targetClass adds that
     * toClass once, in registration order. Every item must be an AsNeededState or the cast throws.
     */
    public synchronized ArrayList findAssignable(Class sourceClass, Class targetClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // Example: findAssignable(Integer.class, Number.class) returns [Number] without reading
        // items.
        if (targetClass.isAssignableFrom(sourceClass)) {
            arrayList.add(targetClass);
            return arrayList;
        }
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            AsNeededState asNeededState = (AsNeededState) iterator.next();
            // contains scans the result list, so each duplicate check costs time linear in the
            // matches found so far.
            if (asNeededState.fromClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(asNeededState.toClass) && !arrayList.contains(asNeededState.toClass)) {
                arrayList.add(asNeededState.toClass);
            }
        }
        return arrayList;
    }
}
