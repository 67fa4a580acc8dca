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

    public TypeRegistry(int i) {
        this.items = new ArrayList(i);
    }

    /**
     * A null list gives an empty registry; any other list is copied, so later changes to it are
     * not seen.
     */
    public TypeRegistry(List list) {
        if (list == null) {
            list = new ArrayList(0);
        }
        this.items = new ArrayList(list);
    }

    public void add(Object obj) {
        this.items.add(obj);
    }

    /**
     * Null is a no-op and an empty array adds nothing. Collection is tested before Iterable so
     * collections use bulk addAll. Any other type throws UnsupportedOperationException.
     */
    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        boolean z = obj instanceof Object[];
        ArrayList arrayList = this.items;
        if (z) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
        } else if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            Iterator iterator = ((Iterable) obj).iterator();
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
        } else if (obj instanceof Iterator) {
            Iterator iterator = (Iterator) obj;
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
        } else {
            StringBuilder sb = new StringBuilder("Don't know how to spread ");
            sb.append(obj.getClass());
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    /**
     * If cls2 already accepts cls, only cls2 is returned. Otherwise each entry whose fromClass
     * accepts cls and whose toClass fits cls2 adds that toClass once, in registration order. Every
     * item must be an AsNeededState or the cast throws.
     */
    public synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            AsNeededState asNeededState = (AsNeededState) iterator.next();
            if (asNeededState.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(asNeededState.toClass) && !arrayList.contains(asNeededState.toClass)) {
                arrayList.add(asNeededState.toClass);
            }
        }
        return arrayList;
    }
}
