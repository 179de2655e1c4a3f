/*
 * Reads and seeds the category table through the database's category DAO, with the injected mapper
 * translating between domain Category objects and stored AccountSettings rows. Both public methods
 * return cold Observables, so nothing touches the database until a subscriber arrives, and the
 * work then runs inside Observable.create. Reads emit one mapped list and complete, while the
 * seeding path emits no items and signals only completion. The list of defaults is rebuilt on
 * every seeding call rather than kept in a field.
 */
package com.garvador.data.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.garvador.domain.Category;
import com.garvador.data.db.AppDatabase;
import com.garvador.data.db.entity.AccountSettings;
import com.garvador.data.mapper.RecordMapper;
import com.garvador.repository.ItemRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of {@link ItemRepository} to fetch data from {@link AppDatabase}.
 */

@Singleton
public class CategoryRepositoryImpl implements ItemRepository {

    /**
     * Source of categoryDao(); the DAO is requested again on every read and insert rather than
     * being cached.
     */
    private final AppDatabase database;
    /**
     * Converts in both directions: domain to entity when seeding, and entity list to domain list
     * when reading.
     */
    private final RecordMapper mapper;

    @Inject
    CategoryRepositoryImpl(AppDatabase database, RecordMapper mapper) {
        this.database = database;
        this.mapper = mapper;
    }

    /**
     * When forFixed is true, this reads the categories from findByForFixed(true); otherwise it
     * reads them from findActive().
     */
    @Override
    public Observable<List<Category>> fetchItems(boolean forFixed) {
        // Each subscription runs a fresh query, so two subscribers cause two reads.
        return Observable.create(emitter -> loadCategories(forFixed, emitter));
    }

    /**
     * Whether repeated calls store duplicates depends on categoryDao().insert.
     */
    @Override
    public Observable<Void> addDefaultCategories() {
        // Each subscription re-runs the full seeding, so subscribing twice issues 118 insert calls
        // for the 59 defaults. The items are typed Void, so the stream only ever completes or
        // errors.
        return Observable.create(this::insertDefaultCategories);
    }

    /**
     * Each default is inserted with its own call, and no transaction covers the loop. If an insert
     * throws, the earlier rows stay and emitter.onComplete() is not reached.
     */
    private void insertDefaultCategories(ObservableEmitter emitter) {
        // The list is built anew here, so changing defaultCategories changes what every later
        // seeding call writes.
        for (Category category : defaultCategories()) {
            // The mapper converts each domain Category to its stored form one at a time, just
            // before that row's own insert.
            database.categoryDao().insert(mapper.toEntity(category));
        }
        emitter.onComplete();
    }

    /**
     * An exception from the DAO or mapper propagates out of this method, and Observable.create
     * forwards it to the subscriber's onError instead of completing.
     */
    private void loadCategories(boolean forFixed, ObservableEmitter emitter) {
        // Exactly one of the two queries runs per call; the flag never combines them.
        List<AccountSettings> categories = forFixed ?
                database.categoryDao().findByForFixed(true) :
                database.categoryDao().findActive();
        // The whole result is emitted as a single item, followed by completion.
        emitter.onNext(mapper.toDomainList(categories));
        // Completing right after the single item makes the stream finite, so operators that wait
        // for completion, such as toList, finish.
        emitter.onComplete();
    }

    /**
     * There are 59 defaults, inserted in list order. Of these, 29 are set active and 7 are also
     * set forFixed. Every forFixed entry is also active.
     */
    private List<Category> defaultCategories() {

        // Group split of the 59 entries: 16 food, 14 leisure, 15 other, 10 transportation and 4
        // health. The 30 entries that never call setActive keep whatever state Category.withTitle
        // gives them.
        List<Category> categories = new ArrayList<>();

        // Each entry chains setters on the result of withTitle, and add receives whatever the last
        // setter returns.
        categories.add(Category.withTitle("Bar").setFoodCategory());
        categories.add(Category.withTitle("Bus").setTransportationCategory());
        categories.add(Category.withTitle("Boat").setTransportationCategory());
        categories.add(Category.withTitle("Beer").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Burgur").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Birthday").setLeisureCategory());
        categories.add(Category.withTitle("Breakfast").setFoodCategory());
        categories.add(Category.withTitle("Brunch").setFoodCategory());
        categories.add(Category.withTitle("Beach").setLeisureCategory());
        categories.add(Category.withTitle("Cafe").setFoodCategory());
        categories.add(Category.withTitle("Cake").setFoodCategory());
        categories.add(Category.withTitle("Car").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Cat").setOtherCategory());
        categories.add(Category.withTitle("Coffee").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Clothing").setActive(true).setLeisureCategory());
        categories.add(Category.withTitle("Dog").setOtherCategory());
        categories.add(Category.withTitle("Doctor").setActive(true).setHealthCategory());
        categories.add(Category.withTitle("Drinks").setFoodCategory());
        categories.add(Category.withTitle("Drug").setActive(true).setHealthCategory());
        categories.add(Category.withTitle("Dinner").setFoodCategory());
        categories.add(Category.withTitle("Electricity").setActive(true).setOtherCategory());
        categories.add(Category.withTitle("Entertainment").setActive(true).setLeisureCategory());
        categories.add(Category.withTitle("Flight").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Fries").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Food").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Fuel").setTransportationCategory());
        categories.add(Category.withTitle("Gas").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Games").setLeisureCategory());
        categories.add(Category.withTitle("Grocery").setActive(true).setFoodCategory());
        categories.add(Category.withTitle("Gold").setOtherCategory());
        categories.add(Category.withTitle("GYM").setHealthCategory());
        categories.add(Category.withTitle("Gift").setLeisureCategory());
        // First of the seven forFixed entries; the others are Home, Loan, Rent, School, Water and
        // Work.
        categories.add(Category.withTitle("Health Care").setActive(true).setForFixed(true).setHealthCategory());
        categories.add(Category.withTitle("Household").setOtherCategory());
        categories.add(Category.withTitle("Home").setActive(true).setForFixed(true).setOtherCategory());
        categories.add(Category.withTitle("Hotel").setLeisureCategory());
        categories.add(Category.withTitle("Holidays").setLeisureCategory());
        categories.add(Category.withTitle("Kids").setOtherCategory());
        categories.add(Category.withTitle("Loan").setActive(true).setForFixed(true).setOtherCategory());
        categories.add(Category.withTitle("Lunch").setFoodCategory());
        categories.add(Category.withTitle("LPG").setFoodCategory());
        categories.add(Category.withTitle("Mobile").setLeisureCategory());
        categories.add(Category.withTitle("Movie").setLeisureCategory());
        categories.add(Category.withTitle("Motel").setLeisureCategory());
        categories.add(Category.withTitle("Other").setActive(true).setOtherCategory());
        categories.add(Category.withTitle("Parking").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Pizza").setFoodCategory());
        categories.add(Category.withTitle("Pet").setActive(true).setOtherCategory());
        categories.add(Category.withTitle("Rent").setActive(true).setForFixed(true).setOtherCategory());
        categories.add(Category.withTitle("Shopping").setLeisureCategory());
        categories.add(Category.withTitle("Smoking").setActive(true).setLeisureCategory());
        categories.add(Category.withTitle("School").setActive(true).setForFixed(true).setOtherCategory());
        categories.add(Category.withTitle("Stationery").setOtherCategory());
        categories.add(Category.withTitle("Taxi").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Travelling").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Train").setActive(true).setTransportationCategory());
        categories.add(Category.withTitle("Telephonic").setActive(true).setLeisureCategory());
        categories.add(Category.withTitle("Water").setActive(true).setForFixed(true).setOtherCategory());
        categories.add(Category.withTitle("Work").setActive(true).setForFixed(true).setOtherCategory());

        return categories;
    }
}
