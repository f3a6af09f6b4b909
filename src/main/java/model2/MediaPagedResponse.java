package model2;

public class MediaPagedResponse {
}
