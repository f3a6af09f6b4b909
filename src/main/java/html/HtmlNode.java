package html;

import java.util.Collections;
import java.util.List;

/**
 * A node of a parsed page; element is the element that holds it, or null for a detached node.
 */
public class HtmlNode {
    public HtmlElement element;

    public List<HtmlNode> getChildList() {
        return Collections.emptyList();
    }

    public int getChildCount() {
        return getChildList().size();
    }

    public int getIndexInParent() {
        return element == null ? 0 : element.children.indexOf(this);
    }

    public HtmlNode getNextSibling() {
        if (element == null) {
            return null;
        }
        int next = getIndexInParent() + 1;
        return next < element.children.size() ? element.children.get(next) : null;
    }
}
