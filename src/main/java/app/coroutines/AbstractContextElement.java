/*
 * Implements a context element identified by a fixed key. The key given to the constructor is
 * stored and returned by getKey, and folding applies the operation once to this element. plus, get
 * and minusKey forward to the Element interface's DefaultImpls helpers.
 */
package app.coroutines;

import lambdas.Combiner;

/**
 * Base class for context elements that are identified by their key.
 */
public abstract class AbstractContextElement implements BookmarkInsertionAdapter.Element {

	public AbstractContextElement(final BookmarkInsertionAdapter.Key<?> key) {
		this.key = key;
	} 
	
	public final BookmarkInsertionAdapter.Key<?> key;
	
	@Override
	public final BookmarkInsertionAdapter plus(final BookmarkInsertionAdapter context) {
		return BookmarkInsertionAdapter.Element.DefaultImpls.plus(this, context);
	}
	
	@Override
	public <E extends BookmarkInsertionAdapter.Element> E get(BookmarkInsertionAdapter.Key<E> key) {
		return BookmarkInsertionAdapter.Element.DefaultImpls.get(this, key);
	}

	@Override
	public BookmarkInsertionAdapter minusKey(final BookmarkInsertionAdapter.Key<?> key) {
		return BookmarkInsertionAdapter.Element.DefaultImpls.minusKey(this, key);
	}

	@Override
	public final <R> R fold(final R initial,
							final Combiner<? super R,?super BookmarkInsertionAdapter.Element,? extends R> operation) {
		// A single element folds in one step: the operation is applied to the initial value and
		// this element.
		return operation.invoke(initial, this);
	}

	@Override
	public final BookmarkInsertionAdapter.Key<?> getKey() {
		return key;
	}

}
