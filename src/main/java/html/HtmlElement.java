package html;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that holds other nodes, in document order.
 */
public class HtmlElement extends HtmlNode {
    public final List<HtmlNode> children = new ArrayList<>();

    @Override
    public List<HtmlNode> getChildList() {
        return children;
    }
}
