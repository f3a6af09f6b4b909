package traversal;

import html.HtmlNode;

/**
 * Visited by a depth-first walk of a node tree: onEnter before a node's children, onExit after
 * them; depth 0 is the node the walk starts from.
 */
public interface TreeVisitor {
    void onEnter(int depth, HtmlNode node);

    void onExit(int depth, HtmlNode node);
}
